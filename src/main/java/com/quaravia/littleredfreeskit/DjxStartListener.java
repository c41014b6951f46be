package com.quaravia.littleredfreeskit;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

import org.greenrobot.eventbus.EventBus;

import logging.AppLogger;

/**
 * Turns the DJX SDK start callback into an SdkStartEvent that subscribers registering later can
 * still receive.
 */
public final class DjxStartListener implements DJXSdk.StartListener {

    @Override
    public final void onStartComplete(boolean success, String msg, DJXError djxError) {
        AppLogger.i("djx sdk start: " + success + " " + msg + " " + djxError);
        // Keep the event as sticky, then deliver it to current subscribers. Sticky events are
        // keyed by class, so a second start callback replaces the earlier event.
        EventBus.getDefault().postSticky(new event.SdkStartEvent());
    }

}

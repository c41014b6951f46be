package com.quaravia.littleredfreeskit;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

import eventbus.StickyEventBus;

import logging.AppLog;

/**
 * Turns the DJX SDK start callback into an SdkStartEvent that subscribers registering later can
 * still receive.
 */
public final class DjxStartListener implements DJXSdk.StartListener {

    @Override
    public final void onStartComplete(boolean success, String msg, DJXError djxError) {
        AppLog.INSTANCE.log("djx sdk start: " + success + " " + msg + " " + djxError);
        StickyEventBus bus = StickyEventBus.getInstance();
        event.SdkStartEvent interceptor = new event.SdkStartEvent();
        // Keep the event as sticky, then deliver it to current subscribers
        synchronized (bus.stickyEvents) {
            // The map is keyed by class, so a second start callback replaces the earlier event.
            bus.stickyEvents.put(event.SdkStartEvent.class, interceptor);
        }
        bus.post(interceptor);
    }

}

package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;

/**
 * Stand-in for the drama SDK's entry point. Its dramas come from the drama API replacement in
 * stubs/, so starting needs nothing and completes at once.
 */
public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    /**
     * Success is fixed here and reported before start returns, while the SDK can report a failure.
     */
    public static void start(StartListener listener) {
        listener.onStartComplete(true, "started", null);
    }
}

package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

/**
 * Stand-in for the ad SDK's rewarded video: every load ends at once in no-fill, no ad is ever
 * ready and nothing is shown.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * No-fill reaches the listener before load() returns; the SDK reports loads later, after its
     * network request.
     */
    public void load() {
        if (listener != null) {
            listener.onRewardedVideoAdFailed(new AdError("4001", "no fill: " + placementId));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ever ready, so there is nothing to show. */
    public void show(Activity activity) {
    }

    /** Scenario statistics go nowhere here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}

package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the ad SDK's splash ad. No ad network is reachable, so every load ends at once in
 * no-fill, no ad is ever ready and nothing is shown.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    /**
     * fetchAdTimeout is ignored, so neither onAdLoadTimeout nor onAdLoaded(true) ever fires,
     * unlike the SDK, which times out a slow fetch.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No ad source is ever tried, so this listener never hears anything. */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNoAdError(new AdError("4001", "no fill: " + placementId));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    /** Nothing is ever ready, so there is nothing to show. */
    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
    }

    /** Scenario statistics go nowhere here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}

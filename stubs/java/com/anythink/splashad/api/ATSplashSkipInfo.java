package com.anythink.splashad.api;

import android.view.View;

/**
 * Stand-in for the ad SDK's custom skip button setting: the view, and who hears its countdown
 * (never, as no ad is ever shown).
 */
public class ATSplashSkipInfo {
    public final View skipView;

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
    }
}

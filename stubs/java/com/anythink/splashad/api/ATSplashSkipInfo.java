package com.anythink.splashad.api;

import android.view.View;

/** Stand-in for the ad SDK's custom skip button setting: the view and who hears its countdown. */
public class ATSplashSkipInfo {
    public final View skipView;
    public final ATSplashSkipAdListener listener;

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
        this.listener = listener;
    }
}

package com.anythink.splashad.api;

/** Stand-in for the ad SDK's listener of a custom skip button's countdown. */
public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);
}

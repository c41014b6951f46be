package com.anythink.splashad.api;

/** Stand-in for the ad SDK's splash dismissal details. */
public class ATSplashAdExtraInfo {
}

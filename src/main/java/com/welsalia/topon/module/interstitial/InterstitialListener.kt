/*
 * Base class with empty defaults, so a caller overrides only the interstitial events it handles.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.AdError

/** Hears one interstitial's events; each does nothing unless a subclass needs it. */
open class InterstitialListener {
    open fun onAdLoaded() = Unit

    open fun onAdFailed(error: AdError?) = Unit

    open fun onAdShow() = Unit

    open fun onAdClose() = Unit
}

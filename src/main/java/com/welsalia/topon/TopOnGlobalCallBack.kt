/*
 * One app-wide sink for ad events from every helper; the interstitial and reward helpers reach it
 * through AdGlobalHolder.globalCallBack and skip it when none is set.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Hears the ad events of every placement, tagged with the kind of ad (set in AdGlobalHolder).
 */
interface TopOnGlobalCallBack {
    enum class AdType { SPLASH, INTERSTITIAL, REWARD }

    fun onAdSourceLoadFilled(adType: AdType, info: ATAdInfo?)

    fun onNoAdError(adType: AdType, error: AdError?)

    fun onAdShow(adType: AdType, info: ATAdInfo?)

    fun onAdClick(adType: AdType, info: ATAdInfo?)

    fun onAdDismiss(adType: AdType, info: ATAdInfo?)
}

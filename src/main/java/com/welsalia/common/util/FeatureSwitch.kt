package com.welsalia.common.util

/** Features switched on or off by the ad config. */
object FeatureSwitch {
    /** Ads are removed for everyone. */
    fun isRemoveAdVisible(): Boolean = AdSwitchUtil.isAdEnabled("remove_ad")

    /** The interstitial [key] loads by itself when its page opens. */
    fun isAutoLoadInterVisible(key: String): Boolean = AdSwitchUtil.isAdEnabled(key)
}

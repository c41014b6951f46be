/*
 * Wraps one rewarded-video placement: load makes this helper the SDK listener, then reports a
 * cached ad or requests one. Every SDK event is forwarded to the caller's listener first; failures
 * and closes also go to the global callback.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ads.AdGlobalHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Loads a rewarded video and shows it once loaded while [lifecycleOwner] is resumed; its events go
 * on to [listener].
 */
class RewardAdHelper(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val listener: ATRewardVideoListener?,
) : ATRewardVideoListener {

    /** Only loads, leaving the ad in the SDK's cache for a later show. */
    var preloadOnly = false

    private var ad: ATRewardVideoAd? = null

    fun load(placementId: String, scenario: String?) {
        ATRewardVideoAd.entryAdScenario(placementId, scenario)
        ad = ATRewardVideoAd(activity, placementId).also {
            it.setAdListener(this)
            // A cached ad takes the loaded path at once, so it may show before load returns.
            if (it.isAdReady) onRewardedVideoAdLoaded() else it.load()
        }
    }

    override fun onRewardedVideoAdLoaded() {
        listener?.onRewardedVideoAdLoaded()
        // With preloadOnly set, or the owner below RESUMED, the ad stays cached and only the
        // listener hears of it.
        if (!preloadOnly && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ad?.show(activity)
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        listener?.onRewardedVideoAdFailed(error)
        AdGlobalHolder.globalCallBack?.onNoAdError(TopOnGlobalCallBack.AdType.REWARD, error)
    }

    override fun onReward(info: ATAdInfo?) {
        // Only forwarded; the global callback hears nothing of rewards.
        listener?.onReward(info)
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        listener?.onRewardedVideoAdClosed(info)
        AdGlobalHolder.globalCallBack?.onAdDismiss(TopOnGlobalCallBack.AdType.REWARD, info)
    }
}

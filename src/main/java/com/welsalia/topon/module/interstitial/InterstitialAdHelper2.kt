/*
 * Wraps one interstitial placement: load registers this helper as the SDK listener and either
 * reports a cached ad or requests one. Each SDK event goes first to the caller's listener, then to
 * the global callback, and the stored onDone ends the flow on a failure or a close.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ads.AdGlobalHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Loads an interstitial and shows it once loaded while [lifecycleOwner] is resumed. [onDone]
 * runs when the ad is closed or none could be had, so the caller's action goes on either way.
 */
class InterstitialAdHelper2(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val listener: InterstitialListener?,
) : ATInterstitialListener {

    /** Only loads, leaving the ad in the SDK's cache for a later show. */
    var preloadOnly = false

    private var ad: ATInterstitial? = null
    /**
     * Replaced on each load, so only the latest caller's onDone runs.
     */
    private var onDone: (() -> Unit)? = null

    fun load(placementId: String, scenario: String?, onDone: (() -> Unit)?) {
        this.onDone = onDone
        ATInterstitial.entryAdScenario(placementId, scenario)
        ad = ATInterstitial(activity, placementId).also {
            it.setAdListener(this)
            // A cached ad goes straight to the loaded path, so it may show before load returns.
            if (it.isAdReady) onInterstitialAdLoaded() else it.load()
        }
    }

    fun show(placementId: String, scenario: String?, onDone: (() -> Unit)?) {
        // Clears preloading so this load ends in a show.
        preloadOnly = false
        load(placementId, scenario, onDone)
    }

    override fun onInterstitialAdLoaded() {
        listener?.onAdLoaded()
        // In preload mode, or with the owner below RESUMED, a load only notifies the listener;
        // onDone waits for a later close or failure.
        if (!preloadOnly && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ad?.show(activity)
        }
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
        listener?.onAdFailed(error)
        AdGlobalHolder.globalCallBack?.onNoAdError(TopOnGlobalCallBack.AdType.INTERSTITIAL, error)
        onDone?.invoke()
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        listener?.onAdShow()
        AdGlobalHolder.globalCallBack?.onAdShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, info)
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        listener?.onAdClose()
        AdGlobalHolder.globalCallBack?.onAdDismiss(TopOnGlobalCallBack.AdType.INTERSTITIAL, info)
        onDone?.invoke()
    }
}

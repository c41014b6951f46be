/*
 * Relays splash ad events from the SDK to the optional screen callback, logging each one. Show,
 * click, dismiss and no-ad events also go to the shared global callback, tagged as splash. Loaded
 * and no-ad events end by asking the helper to run any pending reload.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import ads.AdGlobalHolder
import logging.AppLogger

class SplashAdForwarder(
    val helper: SplashAdHelper,
    val callback: SplashAdCallback?,
) : ATSplashAdListener {

    override fun onAdLoaded(isTimeout: Boolean) {
        AppLogger.i("onAdLoaded, isTimeout: $isTimeout")
        // A timed-out load returns at once: nothing is shown, no callback fires and no pending
        // reload runs.
        if (isTimeout) return
        // The ad is shown only while the screen is at least resumed; otherwise the callback gets a
        // dismiss with null info.
        if (helper.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (helper.splashAd.isAdReady) {
                if (helper.canShow) {
                    val skipInfo = helper.skipInfo
                    if (skipInfo != null) {
                        helper.splashAd.show(helper.activity, helper.container, skipInfo)
                    } else {
                        helper.splashAd.show(helper.activity, helper.container)
                    }
                }
            }
            // Reported as loaded even when the ad was not ready or canShow was false, so nothing
            // was shown.
            callback?.onAdLoaded(false)
        } else {
            callback?.onAdDismiss(null, null)
        }
        helper.reloadAd()
    }

    override fun onAdLoadTimeout() {
        AppLogger.i("onAdLoadTimeout")
        callback?.onAdLoadTimeout()
    }

    override fun onNoAdError(p0: AdError?) {
        AppLogger.i("onNoAdError, p0: ${p0?.fullErrorInfo}")
        helper.reloadAd()
        callback?.onNoAdError(p0)
        AdGlobalHolder.globalCallBack?.onNoAdError(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdShow(p0: ATAdInfo?) {
        AppLogger.i("onAdShow, p0: $p0")
        callback?.onAdShow(p0)
        AdGlobalHolder.globalCallBack?.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdClick(p0: ATAdInfo?) {
        AppLogger.i("onAdClick, p0: $p0")
        callback?.onAdClick(p0)
        //点击
        AdGlobalHolder.globalCallBack?.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        AppLogger.i("onAdDismiss, p0: $p0, p1: $p1")
        // Empties the container so the finished ad's views do not stay on screen.
        helper
            .container
            ?.removeAllViews()
        callback?.onAdDismiss(p0, p1)
        AdGlobalHolder.globalCallBack?.onAdDismiss(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

}

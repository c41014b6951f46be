/*
 * Creates one splash ad for an activity and keeps the state its forwarder reads: the container,
 * the skip info, and the loadPending and canShow flags. Setup runs in this order: lifecycle
 * observer, then the ad with both forwarders, then scenario entry, and finally canShow.
 */
package app.splash

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.splash.SplashAdLifecycleObserver
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo

class SplashAdHelper(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    placementId: String,
    timeout: Int,
    callback: TopOnSplashAdActivity.SplashCallback?,
    val skipInfo: ATSplashSkipInfo?,
) {

    val splashAd: ATSplashAd
    var loadPending = false
    var container: ViewGroup? = null
    var canShow = false

    init {
        lifecycleOwner.lifecycle.addObserver(SplashAdLifecycleObserver(this))
        splashAd = ATSplashAd(
            activity, placementId,
            SplashAdForwarder(this, callback), timeout, ""
        )
        // 转发广告源状态给全局回调
        splashAd.setAdSourceStatusListener(AdSourceStatusForwarder())
        ATSplashAd.entryAdScenario(placementId, null)
        canShow = true
    }

    /**
     * Loads again only if loadPending was set. Clearing it first allows one request per pending
     * flag, and canShow goes false so the forwarder will not show the reloaded ad.
     */
    fun reloadAd() {
        if (loadPending) {
            // waiting for reload ad
            loadPending = false
            // reload ad again, canShow can not be true now
            canShow = false
            splashAd.loadAd()
        }
    }

}

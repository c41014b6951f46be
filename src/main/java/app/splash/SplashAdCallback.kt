/*
 * Re-declares the splash listener's click, dismiss, timeout, loaded, show and no-ad methods as
 * abstract, so any implementer must supply each one.
 */
package app.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

interface SplashAdCallback : ATSplashAdListener {
    override fun onAdClick(p0: ATAdInfo?)

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?)

    override fun onAdLoadTimeout()

    override fun onAdLoaded(p0: Boolean)

    override fun onAdShow(p0: ATAdInfo?)

    override fun onNoAdError(p0: AdError?)
}

/*
 * Base splash screen for the platform ad: onCreate sets the layout, lets the subclass preload
 * later pages' ads, then calls checkAgreement. That builds a SplashAdHelper from the subclass's
 * placement, timeout, callback and skip view and loads the ad into splashAdContainer.
 * SplashCallback turns every ending, whether dismissal, timeout or no ad, into goNext.
 */
package com.welsalia.topon.module.splash

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashAdCallback
import app.splash.SplashAdHelper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R

/**
 * A splash page showing the platform splash ad in its splashAdContainer, then going on.
 */
abstract class TopOnSplashAdActivity : AppCompatActivity() {

    /** The splash goes on once its ad is dismissed, fails or times out. */
    class SplashCallback(private val activity: TopOnSplashAdActivity) : SplashAdCallback {
        /**
         * Click, load and show leave the splash where it is.
         */
        override fun onAdClick(p0: ATAdInfo?) = Unit

        override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) = activity.goNext()

        override fun onAdLoadTimeout() = activity.goNext()

        override fun onAdLoaded(p0: Boolean) = Unit

        override fun onAdShow(p0: ATAdInfo?) = Unit

        override fun onNoAdError(p0: AdError?) = activity.goNext()
    }

    /**
     * A null result leaves SplashSkipListener with no view to update.
     */
    abstract fun getSkipInfo(): ATSplashSkipInfo?

    abstract fun getSplashTimeout(): Int

    abstract fun getPlacementId(): String

    /** Loads the ads that later pages show. */
    abstract fun preloadAds()

    /** Leaves the splash for the next page. */
    abstract fun goNext()

    /** Called once the user has agreed: loads the platform splash ad. */
    open fun checkAgreement() {
        SplashAdHelper(this, this, getPlacementId(), getSplashTimeout(), SplashCallback(this), getSkipInfo()).run {
            container = findViewById<FrameLayout>(R.id.splashAdContainer)
            splashAd.loadAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes first because checkAgreement looks up the ad container in this layout.
        setContentView(R.layout.topon_activity_splash)
        preloadAds()
        checkAgreement()
    }
}

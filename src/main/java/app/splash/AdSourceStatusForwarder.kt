/*
 * Forwards only the splash ad-source load-filled event to the shared global callback, tagged as
 * splash, and ignores every other bidding and load status event.
 */
package app.splash

import ads.AdGlobalHolder
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

class AdSourceStatusForwarder : ATAdSourceStatusListener {

    override fun onAdSourceBiddingFilled(p0: ATAdInfo?) = Unit

    override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {}

    override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {}

    override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
        // Skipped quietly when no global callback has been set.
        AdGlobalHolder.globalCallBack?.onAdSourceLoadFilled(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {}

    override fun onAdSourceAttempt(p0: ATAdInfo?) {}

}

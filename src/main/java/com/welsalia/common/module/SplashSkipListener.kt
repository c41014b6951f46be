/*
 * Writes a countdown onto the splash ad's skip view on each tick the ad SDK reports.
 */
package com.welsalia.common.module

import android.widget.TextView
import com.anythink.splashad.api.ATSplashSkipAdListener

/** Shows the seconds left on the splash ad's skip button. */
class SplashSkipListener(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    /**
     * Division floors, so 2999 ms left shows 2; a missing or non-text skip view is left alone.
     */
    override fun onAdTick(duration: Long, remainder: Long) {
        (activity.getSkipInfo()?.skipView as? TextView)?.text = "跳过 ${remainder / 1000}"
    }
}

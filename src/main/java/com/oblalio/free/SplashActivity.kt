/*
 * Names the splash ad placement and the interstitials to preload, each gated by its listed switch
 * keys. When the splash is done, it opens the main screen in its place.
 */
package com.oblalio.free

import android.content.Intent
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack

class SplashActivity : AhzySplashActivity() {
    /** The interstitials later pages show, each under the switches that show it. */
    override fun getPreloadAdConfigs() = listOf(
        PreLoadAdConfig(
            "YOUR_INTERSTITIAL_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf("inter_colorful", "is_show_ad_on_download")
        ),
        PreLoadAdConfig("inter_click_change_tab", TopOnGlobalCallBack.AdType.INTERSTITIAL, arrayOf("inter_click_change_tab")),
    )

    override fun getPlacementId() = "YOUR_SPLASH_PLACEMENT_ID"

    override fun goNext() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash, so Back from the main screen does not return to it.
        finish()
    }
}

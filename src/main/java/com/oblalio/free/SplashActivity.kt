package com.oblalio.free

import android.content.Intent
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack

class SplashActivity : AhzySplashActivity() {
    override fun getPreloadAdConfigs() = listOf(
        PreLoadAdConfig(
            "YOUR_INTERSTITIAL_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf("inter_colorful", "inter_click_change_tab")
        ),
        PreLoadAdConfig("YOUR_REWARD_PLACEMENT_ID", TopOnGlobalCallBack.AdType.REWARD, arrayOf("is_show_ad_on_download")),
    )

    override fun getPlacementId() = "YOUR_SPLASH_PLACEMENT_ID"

    override fun goNext() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

/*
 * Checks that switching tabs on the mine page first asks for an interstitial ad when the stored
 * switch allows it, and still changes the page. The switch is written to the "configs" preferences
 * and loaded before the page opens. A global TopOn callback records every ad type whose load
 * returns no fill. That callback is a shared static holder, so it is cleared after each test.
 */
package com.oblalio.free.module.mine

import ads.AdGlobalHolder
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.oblalio.free.module.waitFor
import com.oblalio.free.module.waterclean.works.WorksFragment
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.topon.TopOnGlobalCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VestMineFragmentTest {
    /**
     * Each entry is one no-fill report for an ad type, in the order the reports arrived.
     */
    private val noFills = mutableListOf<TopOnGlobalCallBack.AdType>()

    @After
    fun clearAdCallback() {
        // AdGlobalHolder outlives a single test, so a callback left in place would collect events
        // from later tests.
        AdGlobalHolder.globalCallBack = null
    }

    @Test
    fun tabClickAsksForTheInterstitialThenChangesPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit() writes synchronously, so loadConfig on the next line already sees the switch.
        context.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putBoolean("inter_click_change_tab", true).commit()
        AdSwitchUtil.loadConfig(context)
        AdGlobalHolder.globalCallBack = object : TopOnGlobalCallBack {
            override fun onNoAdError(adType: TopOnGlobalCallBack.AdType, error: AdError?) { noFills += adType }
            override fun onAdSourceLoadFilled(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) = Unit
            override fun onAdShow(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) = Unit
            override fun onAdClick(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) = Unit
            override fun onAdDismiss(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) = Unit
        }
        val mine = openMine()
        // Checks that the first page is the collect list before the tab changes.
        mine.page<com.oblalio.free.module.mine.collect.CollectListFragment>()

        mine.clickTab(2)

        waitFor { mine.mViewBinding.viewPager.currentItem == 2 }
        mine.page<WorksFragment>()
        // Exactly one interstitial request is made, and it is reported as a no-fill; even so, the
        // tab and page changes below still happen.
        assertEquals(listOf(TopOnGlobalCallBack.AdType.INTERSTITIAL), noFills)
        assertEquals(2, mine.mViewBinding.tabLayout.selectedTabPosition)
    }
}

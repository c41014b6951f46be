/*
 * Checks the splash screen's paths: declining the agreement, the test-channel config dialog,
 * starting straight away, the self-served ad, the platform splash ad, the hot-launch countdown and
 * ad preloading. agreed() stores the agreement and ad switches, then runs the app's
 * after-agreement setup and reloads the ad config, in that order. A global TopOn callback records
 * no-fill reports by ad type. started() drains Robolectric's record of started activities in
 * launch order. The main looper is advanced by hand, so countdowns run only when idle() is called.
 */
package com.welsalia

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.AdGlobalHolder
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.oblalio.free.App
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.oblalio.free.SplashActivity
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.AuditAdResp
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.common.widget.AuditAdView
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import java.time.Duration
import kotlinx.coroutines.isActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The application under test, typed as App so its after-agreement setup and ad data can be
     * used.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val noFills = mutableListOf<AdType>()

    init {
        // Set in the constructor, which runs again for every test, so each test gets a fresh
        // callback and an empty list.
        AdGlobalHolder.globalCallBack = object : TopOnGlobalCallBack {
            override fun onAdSourceLoadFilled(adType: AdType, info: ATAdInfo?) = Unit
            override fun onNoAdError(adType: AdType, error: AdError?) { noFills += adType }
            override fun onAdShow(adType: AdType, info: ATAdInfo?) = Unit
            override fun onAdClick(adType: AdType, info: ATAdInfo?) = Unit
            override fun onAdDismiss(adType: AdType, info: ATAdInfo?) = Unit
        }
    }

    @After
    fun tearDown() {
        // Cleared so the shared holder does not keep this test's list alive.
        AdGlobalHolder.globalCallBack = null
    }

    /** A later start after the agreement: the stored switches are the ad config. */
    private fun agreed(vararg switches: String) {
        // commit() writes synchronously, so the flag is already stored when the splash reads it.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("sp_is_agreement", true).commit()
        val configs = app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit()
        // Switches are only ever set to true, so switches from an earlier call in the same test
        // stay on.
        switches.forEach { configs.putBoolean(it, true) }
        configs.commit()
        app.initAfterAgreement()
        // The config is loaded last, after every switch has been written.
        AdSwitchUtil.loadConfig(app)
    }

    private fun launch(hot: Boolean = false): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("hot_launch", hot)).setup()

    /**
     * With zero seconds only the tasks already due run; a countdown needs a positive duration.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The pages started since the last call, in order (Robolectric hands out the latest first). */
    private fun started(): List<Intent> {
        val intents = mutableListOf<Intent>()
        // nextStartedActivity returns null when the record is empty, which ends the loop;
        // inserting at 0 turns the latest-first record into launch order.
        while (true) intents.add(0, shadowOf(app).nextStartedActivity ?: return intents)
    }

    private fun startedNames() = started().map { it.component?.className }

    private val main = MainActivity::class.java.name

    @Test
    fun declineLeavesTheApp() {
        val splash = launch().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreementDecline).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))
        // Declining finishes the splash without storing the agreement or starting anything.
        assertEquals(listOf<String?>(), startedNames())
    }

    @Test
    fun testChannelShowsTestConfigThenAgreement() {
        // The channel is changed in the package's meta-data before launch, where the splash reads
        // it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", "test")
        launch()
        val config = ShadowDialog.getLatestDialog()
        assertTrue(config.findViewById<TextView>(R.id.testConfigInfo).text.startsWith("channel: test"))
        // The agreement dialog only appears after the config dialog is confirmed.
        assertNull(config.findViewById<View>(R.id.agreementAgree))
        config.findViewById<View>(R.id.testConfigConfirm).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreementAgree) != null)
    }

    @Test
    fun agreedWithoutSplashAdGoesStraightOn() {
        agreed()
        val splash = launch().get()
        // With no splash ad switch on, main starts during setup.
        assertEquals(listOf(main), startedNames())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun selfAdShowsItsMaterialAndGoesOn() {
        agreed("audit_ad")
        app.auditAdData.resp = AuditAdResp(AuditAdMaterial("file:///ad.png", "http://127.0.0.1/ad", "广告"))
        val splash = launch().get()
        val container = splash.findViewById<FrameLayout>(R.id.splashAdContainer)
        val ad = container.getChildAt(0) as AuditAdView
        // While the ad is showing, nothing has started yet.
        assertEquals(listOf<String?>(), startedNames())
        ad.getChildAt(0).performClick()
        // A click on the ad starts main first and then the ad's web page.
        val (next, web) = started()
        assertEquals(main, next.component!!.className)
        assertEquals(FragmentAttachActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/ad", web.getStringExtra(WebPageFragment.EXTRA_URL))

        val skip = launch().get()
        val view = skip.findViewById<FrameLayout>(R.id.splashAdContainer).getChildAt(0) as AuditAdView
        // The second child is the skip button; skipping goes straight to main.
        assertEquals("跳过", (view.getChildAt(1) as TextView).text)
        view.getChildAt(1).performClick()
        assertEquals(listOf(main), startedNames())
    }

    @Test
    fun selfAdWithoutMaterialGoesOn() {
        agreed("audit_ad")
        launch()
        // The switch is on but there is no material, so main starts at once.
        assertEquals(listOf(main), startedNames())
    }

    @Test
    fun platformSplashLoadsAfterCountdownWithSkipButton() {
        agreed("splash_ad")
        val splash = launch().get()
        // The skip button shows a five-second countdown and sits in a FrameLayout.
        assertEquals("跳过 5", (splash.getSkipInfo()!!.skipView as TextView).text)
        assertTrue(splash.getSkipInfo()!!.skipView.layoutParams is FrameLayout.LayoutParams)
        assertEquals(listOf<String?>(), startedNames())
        idle(1)
        // The ad stand-in never fills, so the splash goes on.
        assertEquals(listOf(AdType.SPLASH), noFills)
        assertEquals(listOf(main), startedNames())
    }

    @Test
    fun hotLaunchRunsCountdownAndDestroyCancelsIt() {
        agreed()
        launch(hot = true)
        idle()
        // A hot launch starts nothing until time passes.
        assertEquals(listOf<String?>(), startedNames())
        idle(1)
        assertEquals(listOf(main), startedNames())

        val gone = launch(hot = true)
        gone.pause().stop().destroy()
        // Destroying the splash cancels its coroutine scope, so no start happens even after two
        // more seconds.
        assertFalse(gone.get().mainScope.isActive)
        idle(2)
        assertEquals(listOf<String?>(), startedNames())
    }

    @Test
    fun preloadsOnlyConfigsWithASwitchOn() {
        agreed("inter_colorful")
        launch()
        // Only the switch that is on causes an interstitial preload, seen here as one no-fill.
        assertEquals(listOf(AdType.INTERSTITIAL), noFills)
        noFills.clear()
        agreed("inter_click_change_tab")
        launch()
        // The earlier switch is still stored, so two interstitial switches give two preloads.
        assertEquals(listOf(AdType.INTERSTITIAL, AdType.INTERSTITIAL), noFills)
        noFills.clear()
        launch(hot = true)
        // A hot launch preloads nothing.
        assertEquals(listOf<AdType>(), noFills)
    }
}

/*
 * Runs a splash screen that checks agreement consent and then shows an in-house audit ad, waits
 * for remote ad config before handing off to the parent splash flow, or moves straight on.
 * checkAgreement branches on a stored consent flag and on hotLaunch, which onCreate reads from the
 * intent. startCountdown checks the config-loading state once per second for up to ten ticks, then
 * hands control to the parent checkAgreement or to goNext. All coroutines run in mainScope, which
 * onDestroy cancels. Subclasses supply the ads to preload.
 */
package com.welsalia.common.module

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import com.welsalia.common.AhzyApplication
import com.welsalia.common.ChannelHelper
import com.welsalia.common.R
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.widget.AuditAdView
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.bindDialog

import dialog.AgreementDialog
import helper.DisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class AhzySplashActivity : TopOnSplashAdActivity(), CoroutineScope {

    /**
     * Every coroutine launched by this activity, including the polling loop, runs here, so
     * cancelling it in onDestroy stops them along with the activity.
     */
    val mainScope = MainScope()

    final override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    companion object {

        fun showAgreementDialog(activity: AhzySplashActivity) {
            AgreementDialog(
                activity,
                AgreementConfirmAction(activity)
            ).show()
        }

        const val DEFAULT_STATE = 0

    }

    /**
     * Set from the "hot_launch" intent extra in onCreate. When true, preloading is skipped and a
     * user who has already agreed goes to startCountdown instead of loadSplashAd.
     */
    var hotLaunch = false

    /**
     * Built lazily, so the lookup of splashAdContainer only happens on first access. With dp10 =
     * 30 px on a 3x screen, the button is 180 by 96 px, sits 120 px from the top and has 30 px
     * side margins.
     */
    private val skipButton by lazy {
        QMUIRoundButton(this).apply {
            // 以 10dp 与 4dp 为单位计算跳过按钮的尺寸与边距
            val dp10 = DisplayHelper.dp2px(this@AhzySplashActivity, 10)
            val dp4 = DisplayHelper.dp2px(this@AhzySplashActivity, 4)
            // The type of layout params follows the container's class. Only the FrameLayout branch
            // can set gravity END, which pins the button to the right.
            layoutParams = if (this@AhzySplashActivity.findViewById<View>(
                    R.id.splashAdContainer
                ) is FrameLayout
            ) {
                FrameLayout.LayoutParams(
                    dp10 * 6, (dp10 * 3.2).toInt()
                ).apply {
                    topMargin = dp4 * 10
                    leftMargin = dp10
                    rightMargin = dp10
                    gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(
                    dp10 * 6, (dp10 * 3.2).toInt()
                ).apply {
                    topMargin = dp4 * 10
                    leftMargin = dp10
                    rightMargin = dp10
                }
            }
            gravity = Gravity.CENTER
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(
                true)
            textSize = 10f
            setTextColor(Color.WHITE)
            text = "跳过 5"
        }
    }

    /**
     * Lazy, so getSkipInfo hands the same button and SplashSkipListener pairing to the SDK on
     * every call.
     */
    private val mSkipInfo by lazy { ATSplashSkipInfo(skipButton, SplashSkipListener(this)) }

    final override fun getSkipInfo(): ATSplashSkipInfo? {
        return mSkipInfo
    }

    final override fun getSplashTimeout(): Int {
        // Timeout in milliseconds, which is 10 seconds and matches the ten one-second ticks of
        // startCountdown.
        return 10000
    }

    /**
     * Starts at 0. The platform-ad branch of loadSplashAd collects it as a flow filtered to the
     * value 10.
     */
    val countdown = MutableLiveData(0)

    @CallSuper
    final override fun preloadAds() {
        // Only runs on cold launches. For each config with at least one enabled switch key, a
        // reward or interstitial helper is created in preload-only mode and loads its placement.
        // Other ad types, or a null list, do nothing.
        if (!hotLaunch) {
            getPreloadAdConfigs()?.forEach { config ->
                val placementId = config.placementId
                val adType = config.adType
                if (config.adSwitcherArr.any { adSwitch ->
                        com.welsalia.common.util.AdSwitchUtil.isAdEnabled(
                            adSwitch
                        )
                    }) {
                    when (adType) {
                        TopOnGlobalCallBack.AdType.REWARD -> {
                            com.welsalia.topon.module.reward.RewardAdHelper(this, this, null)
                                .apply { preloadOnly = true }
                                .load(placementId, null)
                        }
                        TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                            InterstitialAdHelper2(this, this, null)
                                .apply { preloadOnly = true }
                                .load(placementId, null, null)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Return the placements to preload. Null or empty means nothing is preloaded.
     */
    abstract fun getPreloadAdConfigs(): List<PreLoadAdConfig>?

    data class PreLoadAdConfig(
        val placementId: String,
        val adType: TopOnGlobalCallBack.AdType,
        val adSwitcherArr: Array<String>
    )

    /**
     * Consent is read from the package-named private preferences under "sp_is_agreement" and
     * defaults to false. Without consent, the "test" channel gets a non-cancellable test config
     * dialog and every other channel gets the agreement dialog, whose actions take over from
     * there.
     */
    final override fun checkAgreement() {
        val sp = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val isAgree = sp.getBoolean("sp_is_agreement", false)
        if (!isAgree) {
            if (ChannelHelper.getChannel(this) == "test") {
                bindDialog {
                    layoutId = R.layout.ahzy_dialog_test_config
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    onBind = TestConfigAction(this@AhzySplashActivity)
                }.show(this)
            } else {
                showAgreementDialog(this)
            }

        } else {
            // Hot launches with consent skip the in-house ad path and go straight to polling.
            if (hotLaunch) {
                startCountdown()
            } else {
                loadSplashAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so hotLaunch is already set for anything that runs during
        // the parent's setup.
        hotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs only once the application's init has finished. With audit ads on, a missing openScreen
     * material goes straight to goNext. Otherwise a full-screen AuditAdView is added and its click
     * and dismiss listeners take over. With "splash_ad" enabled, polling starts instead. With
     * neither, goNext runs.
     */
    open fun loadSplashAd() {
        (application as AhzyApplication).runAfterInit {
            if (com.welsalia.common.util.AdSwitchUtil.useAuditAd()) {
                // 自有广告
                val app = application as AhzyApplication
                val selfAd: AuditAdMaterial? = app.auditAdData.resp?.openScreen
                if (selfAd == null) {
                    goNext()
                } else {
                    findViewById<FrameLayout>(R.id.splashAdContainer).addView(
                        AuditAdView(
                            this,
                            TopOnGlobalCallBack.AdType.SPLASH,
                            selfAd.material,
                            AuditAdClickListener(
                                app,
                                this,
                                selfAd
                            ),
                            AuditAdDismissListener(this)
                        )
                    , FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
            } else if (com.welsalia.common.util.AdSwitchUtil.isAdEnabled("splash_ad")) {
                // 平台广告
                startCountdown()
                // This collector suspends inside mainScope until countdown emits 10 or the scope
                // is cancelled.
                launch {
                    countdown.asFlow().filter {
                        it == 10
                    }.collect()
                }
            } else {
                goNext()
            }
        }
    }

    fun startCountdown() {
        // 10秒倒计时
        if (com.welsalia.common.util.AdSwitchUtil.isConfigLoading()) {
            // While config is still loading, a splash ad load for getPlacementId is started with a
            // 10000 ms timeout before polling begins.
            ATSplashAd(
                application,
                getPlacementId(),
                null,
                10000,
                ""
            ).run { loadAd() }
        }
        launch {
            (application as AhzyApplication).run {
                // Local counter that shadows the countdown LiveData. It starts at 1 after a first
                // one-second delay, so the tenth check lands about ten seconds in.
                var countdown = 1
                delay(1000)
                while (true) {
                    // Once config has loaded, an enabled "splash_ad" hands over to the parent
                    // checkAgreement, bypassing this class's final override. Otherwise goNext
                    // runs. Either way the loop ends.
                    if (!com.welsalia.common.util.AdSwitchUtil.isConfigLoading()) {
                        if (com.welsalia.common.util.AdSwitchUtil.isAdEnabled("splash_ad")) {
                            super@AhzySplashActivity.checkAgreement()
                        } else {
                            this@AhzySplashActivity.goNext()
                        }
                        return@launch
                    }
                    // If config is still loading at the tenth tick, the parent flow runs anyway,
                    // so the splash does not wait indefinitely.
                    if (countdown == 10) {
                        super@AhzySplashActivity.checkAgreement()
                        return@launch
                    }
                    countdown += 1
                    delay(1000)
                }
            }
        }
    }

    final override fun onDestroy() {
        // Cancels mainScope through this class's coroutineContext, stopping the polling loop and
        // the countdown collector before teardown.
        cancel()
        super.onDestroy()
    }
}

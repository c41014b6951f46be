/*
 * Base application that holds back SDK start-up and the ad switches until the agreement flag is
 * stored, then drains queued work once. onCreate starts everything at launch if the flag was saved
 * earlier; otherwise the agreement flow calls initAfterAgreement later.
 */
package com.welsalia.common

import android.app.Application
import android.content.Context
import com.welsalia.common.data.bean.AuditAdData
import com.welsalia.common.util.AdSwitchUtil

/**
 * The app's base: what needs the user's agreement (the SDKs, the ad config) starts only once the
 * agreement is stored, and work waiting for it runs then.
 */
abstract class AhzyApplication : Application() {

    /** The self-served ads, once the app has them. */
    val auditAdData = AuditAdData()

    /**
     * Set at the start of initAfterAgreement, so a second call returns at once and runAfterInit
     * stops queueing.
     */
    private var initDone = false
    private val afterInit = mutableListOf<() -> Unit>()

    override fun onCreate() {
        super.onCreate()
        if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false)) {
            initAfterAgreement()
        }
    }

    /** Starts the app's SDKs; called once, after the user has agreed. */
    protected abstract fun initSdk()

    fun initAfterAgreement() {
        if (initDone) return
        initDone = true
        initSdk()
        AdSwitchUtil.loadConfig(this)
        // Queued blocks run in the order they were added, after the ad config is loaded, and are
        // then dropped.
        afterInit.forEach { it() }
        afterInit.clear()
    }

    /** Runs [block] once [initAfterAgreement] has run: at once if it has. */
    fun runAfterInit(block: () -> Unit) {
        if (initDone) block() else afterInit += block
    }
}

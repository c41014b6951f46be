/*
 * Keeps a snapshot of the configs preferences, taken by loadConfig once the agreement is in, and
 * answers every switch lookup from it.
 */
package com.welsalia.common.util

import android.content.Context

/**
 * The ad switches, by name (e.g. "splash_ad", "audit_ad", an interstitial's key), from the app's
 * "configs" settings.
 */
object AdSwitchUtil {
    @Volatile
    private var switches: Map<String, *>? = null

    fun loadConfig(context: Context) {
        switches = context.getSharedPreferences("configs", Context.MODE_PRIVATE).all
    }

    /** True until the ad config has been loaded. */
    fun isConfigLoading(): Boolean = switches == null

    /**
     * Only a stored Boolean true counts; a missing key, any other type or an unloaded config gives
     * false.
     */
    fun isAdEnabled(key: String): Boolean = switches?.get(key) == true

    /** Self-served ads take the platform ads' place. */
    fun useAuditAd(): Boolean = isAdEnabled("audit_ad")
}

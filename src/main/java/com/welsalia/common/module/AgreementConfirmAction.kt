/*
 * Saves the agreement under the preferences key the application reads at launch, so later starts
 * go straight to initialization.
 */
package com.welsalia.common.module

import android.content.Context
import com.welsalia.common.AhzyApplication

/** The agreement's confirm action: stores the agreement, starts what waited for it and goes on. */
class AgreementConfirmAction(private val activity: AhzySplashActivity) : () -> Unit {
    override fun invoke() {
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("sp_is_agreement", true).apply()
        (activity.application as AhzyApplication).initAfterAgreement()
        // Runs after initialization, so the SDKs and ad switches are ready when the splash goes
        // on.
        activity.checkAgreement()
    }
}

/*
 * Fits AuditAdView's onDismiss parameter as a no-argument function that leaves the splash.
 */
package com.welsalia.common.module

/** The splash's self-served ad was dismissed: the app goes on. */
class AuditAdDismissListener(private val activity: AhzySplashActivity) : () -> Unit {
    override fun invoke() = activity.goNext()
}

/*
 * Registered on a splash's lifecycle, it clears the helper's ad views once and then unregisters
 * itself, so it acts a single time.
 */
package com.welsalia.topon.module.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.splash.SplashAdHelper

/**
 * Once the splash's owner is destroyed, its ad views go and the helper stops following it.
 */
class SplashAdLifecycleObserver(private val helper: SplashAdHelper) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.container?.removeAllViews()
            // Dropping the reference stops the helper holding the destroyed page's views.
            helper.container = null
            source.lifecycle.removeObserver(this)
        }
    }
}

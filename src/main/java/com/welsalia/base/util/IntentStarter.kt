/*
 * Lets callers start an intent from a page that may be a fragment or an activity, sending any
 * result request back to whichever one it is.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Starts an intent from a fragment or an activity, whichever the page is.
 */
class IntentStarter(val fragmentOrActivity: LifecycleOwner) {
    /**
     * A detached fragment makes requireContext throw, and an owner that is neither a fragment nor
     * a Context fails the cast.
     */
    val context: Context
        get() = (fragmentOrActivity as? Fragment)?.requireContext() ?: fragmentOrActivity as Context

    fun start(intent: Intent, requestCode: Int?) {
        when {
            requestCode == null -> context.startActivity(intent)
            fragmentOrActivity is Fragment -> fragmentOrActivity.startActivityForResult(intent, requestCode)
            else -> (fragmentOrActivity as Activity).startActivityForResult(intent, requestCode)
        }
    }
}

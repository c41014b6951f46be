/*
 * Decides whether ads are hidden by deferring entirely to the membership check.
 */
package com.welsalia.common

import android.content.Context

object AdFreeChecker {
    /** Members see no ads. */
    fun isAdFreeEnabled(context: Context): Boolean = CommonManager.isVip(context)
}

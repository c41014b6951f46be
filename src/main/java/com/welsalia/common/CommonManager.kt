/*
 * Holds the membership state behind one flag, so every ad and feature check reads the same answer.
 */
package com.welsalia.common

import android.content.Context
import androidx.annotation.VisibleForTesting

object CommonManager {
    /**
     * Membership is sold by a billing service the program doesn't hold, so nobody has paid; only a
     * test's own call sets it.
     */
    @VisibleForTesting
    var paidForTest = false

    fun isVip(context: Context): Boolean = paidForTest
}

/*
 * Picks the status bar text style through the fragment's host activity.
 */
package com.welsalia.modulecommon.util

import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object StatusBarColor {
    const val LIGHT = 0
    const val DARK = 1

    /** Status bar text dark on a light page, light on a dark one. */
    fun setSameForPage(fragment: Fragment, style: Int) {
        // Any style other than LIGHT, not only DARK, takes the dark-mode branch.
        if (style == LIGHT) QMUIStatusBarHelper.setStatusBarLightMode(fragment.requireActivity())
        else QMUIStatusBarHelper.setStatusBarDarkMode(fragment.requireActivity())
    }
}

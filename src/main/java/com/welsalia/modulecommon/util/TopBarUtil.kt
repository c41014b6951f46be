/*
 * Wires QMUI top bars to close the activity that hosts a fragment.
 */
package com.welsalia.modulecommon.util

import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUITopBar

object TopBarUtil {
    /** The top bar's back button closes the page's activity. */
    fun setup(fragment: Fragment, topBar: QMUITopBar?) {
        // A null bar does nothing.
        topBar?.addLeftBackImageButton()?.setOnClickListener { fragment.requireActivity().finish() }
    }
}

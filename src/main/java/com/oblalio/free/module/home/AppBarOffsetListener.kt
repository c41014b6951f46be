/*
 * Maps the app bar's scroll offset to the greeting text's alpha.
 */
package com.oblalio.free.module.home

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** The home header fades as it scrolls away. */
class AppBarOffsetListener(private val fragment: VestHomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // The offset runs from 0 down to minus the range, so alpha goes from 1 to 0. For example,
        // range 200 and offset -50 give 0.75. A zero range keeps the text opaque and avoids
        // dividing by zero.
        fragment.mViewBinding.tvRegards.alpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
    }
}

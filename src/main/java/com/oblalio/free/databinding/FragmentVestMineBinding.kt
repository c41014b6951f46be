/*
 * Holds the mine page's tab strip and ViewPager2, found by id in the inflated layout. There is no
 * view model, so whatever fills the tabs and pages works on these two views directly.
 */
package com.oblalio.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.R

/**
 * Both ids must be in fragment_vest_mine, or the non-null properties fail in the constructor.
 */
class FragmentVestMineBinding(root: View) : ViewDataBinding(root) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentVestMineBinding(inflater.inflate(R.layout.fragment_vest_mine, parent, attach))
    }
}

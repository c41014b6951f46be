/*
 * Feeds a ViewPager2 one ring list page per column, giving each page its column as an argument.
 */
package com.oblalio.free.module.colorfulringtone

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalio.free.data.bean.ring.TypeListBean

/** One list page per column in [list]. */
class RingPagerAdapter(fragment: Fragment, private val list: List<TypeListBean>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment = VestColorfulRingtoneListFragment().apply {
        // TypeListBean is Serializable, which lets it go into the bundle and be restored when the
        // page is recreated.
        arguments = bundleOf(VestColorfulRingtoneListFragment.EXTRA_TYPE to list[position])
    }
}

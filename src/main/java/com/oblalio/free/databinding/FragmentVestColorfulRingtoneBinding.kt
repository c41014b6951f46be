/*
 * Binds the colour ring screen: its search icon, tabs and pager, plus a bar for the picked ring
 * with play, detail, download and like icons. Setting vm ties the bar to the view model. The bar
 * is visible only while ringLiveData holds a ring, with that ring's title, and the like icon
 * follows liked.
 */
package com.oblalio.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.R
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneViewModel

class FragmentVestColorfulRingtoneBinding(root: View) : ViewDataBinding(root) {
    val search: ImageView = root.findViewById(R.id.search)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val cancel: ImageView = root.findViewById(R.id.cancel)
    val ivChangePlay: ImageView = root.findViewById(R.id.ivChangePlay)
    val ivToDetail: ImageView = root.findViewById(R.id.ivToDetail)
    val myDownload: ImageView = root.findViewById(R.id.myDownload)
    val myLike: ImageView = root.findViewById(R.id.myLike)
    /**
     * bar and tvRingTitle are private, so only the observers below change them.
     */
    private val bar: View = root.findViewById(R.id.bar)
    private val tvRingTitle: TextView = root.findViewById(R.id.tvRingTitle)

    /** The bar shows the picked ring and whether it is liked; it hides while no ring is picked. */
    var vm: VestColorfulRingtoneViewModel? = null
        set(value) {
            // Assigning null is ignored and the earlier view model stays. Each non-null assignment
            // adds two more observations.
            field = value ?: return
            observe(value.ringLiveData) {
                // For example, BarCloseClickListener sets the ring to null, and this hides the
                // bar.
                bar.visibility = if (it == null) View.GONE else View.VISIBLE
                tvRingTitle.text = it?.title
            }
            observe(value.liked) {
                // Only true shows the filled star; false or null shows the empty one.
                myLike.setImageResource(if (it == true) android.R.drawable.star_big_on else android.R.drawable.star_big_off)
            }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentVestColorfulRingtoneBinding(inflater.inflate(R.layout.fragment_vest_colorful_ringtone, parent, attach))
    }
}

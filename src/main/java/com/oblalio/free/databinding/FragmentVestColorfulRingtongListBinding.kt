/*
 * Binds one column's ring list in the colour ring pager. Setting vm shows the view model's rings
 * in the recycler view, maps each ring to its title, and passes onItemClick as the click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneListViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter

class FragmentVestColorfulRingtongListBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var onItemClick: OnItemClickListener<RingDataBean>? = null

    var vm: VestColorfulRingtoneListViewModel? = null
        set(value) {
            // A null view model is ignored, leaving the old one and its adapter in place.
            // onItemClick is read just below, so it must be set before vm.
            field = value ?: return
            val adapter = ItemListAdapter(onItemClick) { it.title }
            recyclerView.adapter = adapter
            observe(value.rings) { adapter.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentVestColorfulRingtongListBinding(inflater.inflate(R.layout.fragment_vest_colorful_ringtong_list, parent, attach))
    }
}

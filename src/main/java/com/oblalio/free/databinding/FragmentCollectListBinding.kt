/*
 * Binds the liked-rings list. Setting vm shows the view model's rings in the recycler view, maps
 * each CollectRing to its title, and passes onItemClick as the click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.CollectRing
import com.oblalio.free.module.mine.collect.CollectListViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter

class FragmentCollectListBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var onItemClick: OnItemClickListener<CollectRing>? = null
    /**
     * onItemClick is captured when vm is set, so set it first. Every assignment replaces the
     * adapter and adds another observation of rings. A null list is shown as empty.
     */
    var vm: CollectListViewModel? = null
        set(value) {
            field = value
            val adapter = ItemListAdapter(onItemClick) { it.title }
            recyclerView.adapter = adapter
            observe(value?.rings) { adapter.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentCollectListBinding(inflater.inflate(R.layout.fragment_collect_list, parent, attach))
    }
}

/*
 * Binds the works list. Setting vm shows the view model's works in the recycler view, maps each
 * FensaVikEntity to its name, and passes onItemClick as the click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.module.waterclean.works.WorksViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter
import fensavik.FensaVikEntity

class FragmentWorksBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var onItemClick: OnItemClickListener<FensaVikEntity>? = null
    /**
     * onItemClick must be set before vm, because it is captured here. Each assignment creates a
     * new adapter and observation, and a null works list shows as empty.
     */
    var vm: WorksViewModel? = null
        set(value) {
            field = value
            val adapter = ItemListAdapter(onItemClick) { it.name }
            recyclerView.adapter = adapter
            observe(value?.works) { adapter.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentWorksBinding(inflater.inflate(R.layout.fragment_works, parent, attach))
    }
}

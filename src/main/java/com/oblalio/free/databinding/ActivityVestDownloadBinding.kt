/*
 * Binds the download screen's list. Setting vm shows the view model's files in the recycler view,
 * maps each File to its name, and passes onItemClick to the adapter as the click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.module.mine.VestDownloadViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter
import java.io.File

class ActivityVestDownloadBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var onItemClick: OnItemClickListener<File>? = null
    /**
     * onItemClick is read inside this setter, so it must be set before vm, or the adapter keeps a
     * null or older listener. Each assignment builds a new adapter and starts a new observation. A
     * null files value shows as an empty list.
     */
    var vm: VestDownloadViewModel? = null
        set(value) {
            field = value
            val adapter = ItemListAdapter(onItemClick) { it.name }
            recyclerView.adapter = adapter
            observe(value?.files) { adapter.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityVestDownloadBinding(inflater.inflate(R.layout.activity_vest_download, parent, attach))
    }
}

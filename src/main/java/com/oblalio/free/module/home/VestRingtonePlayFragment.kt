/*
 * Base for pages built around one RecyclerView with id recyclerView. onViewCreated sets the layout
 * manager. When the view model is a VestRingtoneListViewModel, it also wires an optional
 * SmartRefreshLayout to reload and loadMore, and stops both indicators when loading turns false.
 * It then starts the first load only if no rings are held yet, so a recreated view keeps what its
 * view model already has.
 */
package com.oblalio.free.module.home

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.home.new_file.PlayFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

/**
 * A page with a list (id recyclerView) laid out by [createLayoutManager]. With a
 * [VestRingtoneListViewModel] the list shows its rings, loads them when empty, pulls to reload
 * (and up for the next page when [isLoadMoreEnabled], in a refreshLayout) and a ring opens the player.
 */
abstract class VestRingtonePlayFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<B, VM>() {
    /**
     * onViewCreated reads this, so it must be usable by the time super.onViewCreated runs.
     */
    abstract val viewModel: VM

    open val isLoadMoreEnabled: Boolean
        get() = true

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * Shared item handler that subclasses bind to their lists; it opens the player on the clicked
     * ring.
     */
    val onRingClick = object : OnItemClickListener<RingDataBean> {
        override fun onItemClick(itemView: View, view: View, item: RingDataBean, position: Int) =
            PlayFragment.start(requireContext(), item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = createLayoutManager()
        // Pages whose view model is not a ring list stop here, with only the layout manager set.
        val list = viewModel as? VestRingtoneListViewModel ?: return
        view.findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.let { refresh ->
            refresh.setEnableLoadMore(isLoadMoreEnabled)
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(layout: RefreshLayout) = list.reload()
                override fun onLoadMore(layout: RefreshLayout) = list.loadMore()
            })
            list.loading.observe(viewLifecycleOwner) {
                // loading starts as false, so the first observation also calls both finish
                // methods.
                if (it == false) {
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                }
            }
        }
        // Skipping the reload when rings exist keeps the list and page when the view is recreated,
        // for example on return from the back stack.
        if (list.rings.value.isNullOrEmpty()) list.reload()
    }
}

package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.web.WebPageFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstFragmentTopicBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles video items itself; topic items, which are maps rather than VideoRes, go through
 * itemClickListener instead.
 */
class AstTopicFragment : BaseVMFragment<AstFragmentTopicBinding, AstTopicViewModel>(), OnItemClickListener {
    val itemClickListener: OnItemClickListener = TopicItemClickListener(this)

    companion object {
        const val initialPage = 0
    }

    override val viewModel: AstTopicViewModel by viewModel()

    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // Only VideoRes items may reach this listener; any other item type throws
        // ClassCastException.
        val res = (item as VideoRes)
        WebPageFragment.start(this, res.url, res.name)
    }

    override fun isPreloadEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.vm = viewModel
        dataBinding.page = this
        dataBinding.lifecycleOwner = viewLifecycleOwner

        dataBinding.refreshRecommendItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is bumped before loadVideos runs, because loadVideos reads page.value
                // to choose the request.
                viewModel.page.value = viewModel.page.value!! + 1
                viewModel.loadVideos()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 0 is initialPage, so this load replaces the list instead of appending.
                viewModel.page.value = 0
                viewModel.loadVideos()
            }
        })
        // Runs on every videoList change, including a value restored from saved state.
        viewModel.videoList.observe(viewLifecycleOwner, TopicObserver {
            dataBinding.refreshRecommendItem.OooOO0()
            dataBinding.refreshRecommendItem.OooO0oo()
        })
    }
}

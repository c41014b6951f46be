/*
 * Shows a paged, refreshable list of videos and opens a web page for a tapped item. The fragment
 * binds itself and its view model into the layout and drives paging by writing the view model's
 * page LiveData before calling loadVideos. Pull-to-refresh resets to the first page and load-more
 * advances by one. Each emission of the video list ends both indicators. VideoRes items open
 * through onItemClick, and map-shaped topic items open through itemClickListener.
 */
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

class AstTopicFragment : BaseVMFragment<AstFragmentTopicBinding, AstTopicViewModel>(), OnItemClickListener<Any> {
    /**
     * Handles topic entries, which arrive as maps, apart from the VideoRes items that onItemClick
     * handles.
     */
    val itemClickListener: OnItemClickListener<Any> = TopicItemClickListener(this)

    companion object {
        // At this page index the view model replaces the video list instead of appending to it.
        const val initialPage = 0
    }

    val viewModel: AstTopicViewModel by activityIntentViewModel()

    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // Throws ClassCastException if the item is not a VideoRes.
        val res = (item as VideoRes)
        WebPageFragment.start(this, res.url, res.name)
    }

    fun isPreloadEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.vm = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.refreshRecommendItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page must be written before loadVideos runs; for example, from page 2 the
                // next request fetches page 3 and appends it.
                viewModel.page.value = viewModel.page.value!! + 1
                viewModel.loadVideos()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page.value = initialPage
                viewModel.loadVideos()
            }
        })
        // One emission answers either a refresh or a load-more, so both indicators are stopped
        // whichever one was running.
        viewModel.videoList.observe(viewLifecycleOwner, TopicObserver {
            mViewBinding.refreshRecommendItem.finishRefresh()
            mViewBinding.refreshRecommendItem.finishLoadMore()
        })
    }
}

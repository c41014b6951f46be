/*
 * Shows a paged ranking list of videos with pull-to-refresh and load-more. The view model and the
 * page itself are bound into the layout. Each gesture first sets the view model's page and then
 * calls loadVideoList. Each new videoList value closes the refresh and load-more indicators. Item
 * clicks open the details screen for the tapped video.
 */
package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.modulecommon.util.StatusBarColor
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityMovieRankBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 排行榜
 */
class AstMovieRankActivity : BaseVMFragment<AstActivityMovieRankBinding, AstMovieRankViewModel>(),
    OnItemClickListener<Any> {

    companion object {
        /**
         * First page index. The view model replaces the list instead of appending when the
         * requested page equals this.
         */
        const val PAGE_START = 0
    }

    private val viewModel: AstMovieRankViewModel by activityIntentViewModel()

    fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarColor.setSameForPage(this, statusBarStyle)

        mViewBinding.vm = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.refreshRankItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The page must be raised before loadVideoList runs, because the load reads page.value
            // to pick the request and to decide whether to append. For example, page 2 becomes 3,
            // and page 3's results are added to the current list.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 加载下一页
                viewModel.page.value = viewModel.page.value!! + 1
                viewModel.loadVideoList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 加载第一页
                viewModel.page.value = PAGE_START
                viewModel.loadVideoList()
            }
        })

        // Both indicators are finished on every emission, whichever gesture started the load.
        viewModel.videoList.observe(viewLifecycleOwner) {
            mViewBinding.refreshRankItem.finishRefresh()
            mViewBinding.refreshRankItem.finishLoadMore()
        }

        // 返回
        mViewBinding.ivMovieRankBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun isImmersive(): Boolean {
        return false
    }


    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // The item is cast to VideoRes, so the list is expected to hold only VideoRes items.
        AstDetailsActivity.DetailsLauncher.start(this, item as VideoRes)
    }
}

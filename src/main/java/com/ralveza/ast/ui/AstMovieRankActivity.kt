package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.activityIntentViewModel
import com.welsalia.modulecommon.util.PageUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityMovieRankBinding
import refreshapi.RefreshLayout
import refreshlistener.OnRefreshLoadMoreListener

/**
 * 排行榜
 */
class AstMovieRankActivity : BaseVMFragment<AstActivityMovieRankBinding, AstMovieRankViewModel>(),
    OnItemClickListener {

    companion object {
        /**
         * Must equal the ViewModel's default page 0, because loadVideoList replaces the list only
         * at this page and appends otherwise.
         */
        const val PAGE_START = 0
    }

    private val viewModel: AstMovieRankViewModel by activityIntentViewModel()

    override fun getViewModel(): AstMovieRankViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageUtil.setup(this, pageOption)

        binding.vm = viewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner

        binding.refreshRankItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 加载下一页
                viewModel.page.value = viewModel.page.value!! + 1
                viewModel.loadVideoList()
            }

            override fun onRefresh(refreshLayout: SmartRefreshLayout) {
                // 加载第一页
                viewModel.page.value = PAGE_START
                viewModel.loadVideoList()
            }
        })

        // Runs after every list update, replace or append, and stops when the view is destroyed.
        viewModel.videoList.observe(viewLifecycleOwner) {
            binding.refreshRankItem.OooOO0()
            binding.refreshRankItem.OooO0oo()
        }

        // 返回
        binding.ivMovieRankBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }


    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // Items must be VideoRes, or this cast throws ClassCastException.
        AstDetailsActivity.start(this, item as VideoRes)
    }
}

/*
 * Shows a paged list of ranked videos from AstMovieRankViewModel in a fragment. Pull-to-refresh
 * resets page to the start value and reloads, and load-more adds one to page and reloads. Each
 * videoList emission stops both the refresh and load-more indicators. Tapping an item opens the
 * details page with that video.
 */
package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import com.welsalia.modulecommon.util.StatusBarColor
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityShortRankBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AstShortRankActivity : BaseVMFragment<AstActivityShortRankBinding, AstMovieRankViewModel>(),
    OnItemClickListener<VideoRes> {

    private val viewModel: AstMovieRankViewModel by activityIntentViewModel()

    fun getVM() = viewModel

    override fun isImmersive(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarColor.setSameForPage(this, statusBarStyle)
        mViewBinding.vm = getVM()
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.refreshRankItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // page is set before loadVideoList is called; for example, after pages up to 3
                // were loaded, a refresh sets it back to PAGE_START.
                getVM().page.value = AstMovieRankActivity.PAGE_START
                getVM().loadVideoList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The !! means page must already hold a value before the first load-more; for
                // example, 2 becomes 3 before the next load.
                getVM().page.value = getVM().page.value!! + 1
                getVM().loadVideoList()
            }
        })
        // Both finish calls run on every emission, because the page does not track whether a
        // refresh or a load-more started the load.
        getVM().videoList.observe(viewLifecycleOwner) {
            mViewBinding.refreshRankItem.finishRefresh()
            mViewBinding.refreshRankItem.finishLoadMore()
        }
        mViewBinding.ivMovieRankBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * The clicked item is passed to FragmentStarter under the key videoRes, together with the
     * details class and the host activity class.
     */
    override fun onItemClick(itemView: View, view: View, item: VideoRes, position: Int) {
        // Opens the details page for the clicked video
        FragmentStarter.start(
            IntentStarter(this),
            arrayOf<Any>("videoRes", item),
            AstDetailsActivity::class.java,
            FragmentAttachActivity::class.java,
            null
        )
    }

}

/*
 * Shows a daily picks screen as a swipeable banner of VideoRes pages and restyles the top bar for
 * a dark background. The view model's push list drives the banner, and each emitted list builds a
 * new PushBannerAdapter. Swiping to a page and tapping a page both write that page's position into
 * the view model's curIndex, which the layout can read through the bound vm. PushBannerAdapter
 * creates one item binding per holder and binds a VideoRes to it.
 */
package com.ralveza.ast

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.modulecommon.util.TopBarUtil
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityPushBinding
import com.ralveza.ast.databinding.AstItemPushBannerBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import helper.ActivityWindowHelper

class AstPushActivity : BaseVMFragment<AstActivityPushBinding, AstPushViewModel>() {

    private val viewModel by activityIntentViewModel<AstPushViewModel>()
    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TopBarUtil.setup(this, topBar)
        ActivityWindowHelper.setup(requireActivity())
        // setTitle hands back the title view, so only the title text turns white; the safe calls
        // skip both steps when there is no top bar.
        topBar?.setTitle("每日剧推")?.setTextColor(Color.WHITE)
        // When the bar has no back button, findViewById returns null and the chain does nothing.
        topBar?.findViewById<ImageView>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back)
            ?.setImageResource(com.welsalia.modulecommon.R.drawable.ic_back_white)
        mViewBinding.vm = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.banner
            .setBannerGalleryEffect(50, 20)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps curIndex equal to the page in view after a swipe, so bound views follow
                // the banner.
                override fun onPageSelected(position: Int) {
                    viewModel.curIndex.value = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        viewModel.push.observe(
            viewLifecycleOwner,
            Observer<List<VideoRes>> {
                // Each new list replaces the adapter, so every emission rebuilds all pages; the
                // click listener goes to the adapter, so it is set with each one.
                mViewBinding.banner.setAdapter(PushBannerAdapter(it)).setOnBannerListener { _, position ->
                    viewModel.curIndex.value = position
                }
            })
    }

    class PushBannerAdapter(data: List<VideoRes>) :
        BannerAdapter<VideoRes, BaseViewHolder<ViewDataBinding>>(data) {
        /**
         * The cast holds because onCreateHolder only ever creates AstItemPushBannerBinding
         * holders.
         */
        override fun onBindView(
            holder: BaseViewHolder<ViewDataBinding>,
            data: VideoRes,
            position: Int,
            size: Int
        ) {
            (holder.binding as AstItemPushBannerBinding).item = data
        }

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ViewDataBinding> {
            val binding = AstItemPushBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The item is inflated detached from its parent, so it cannot yet find a lifecycle
            // owner up the view tree; copying the parent's owner gives the item's bindings one to
            // observe with.
            binding.root.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
            return BaseViewHolder(binding)
        }
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}

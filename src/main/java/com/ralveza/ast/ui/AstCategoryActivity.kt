/*
 * Shows a category listing as a fragment, where a radio group picks a tag and the list pages
 * through pull-to-refresh and load-more. Refresh, load-more, a radio change and a tab-index change
 * each set the view model's pageIndex and then call loadSelectedCategory. That method reads the
 * checked button's tag and passes it to selectTag. Each dataList emission closes both the refresh
 * and load-more indicators. Tapping an item opens the details screen inside
 * FragmentAttachActivity.
 */
package com.ralveza.ast.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import com.welsalia.modulecommon.util.loadSinglePageModule
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityCategoryBinding
import com.ralveza.ast.di.AstDiModule
import adapter.OnItemClickListener

class AstCategoryActivity : BaseVMFragment<AstActivityCategoryBinding, AstCategoryViewModel>(), OnItemClickListener<Any> {

    val viewModel: AstCategoryViewModel by activityIntentViewModel()

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // The cast throws ClassCastException if the adapter passes anything other than a VideoRes.
        item as VideoRes
        // 以 FragmentAttachActivity 承載詳情頁，並傳入 videoRes
        FragmentStarter.start(
            IntentStarter(this), arrayOf<Any>("videoRes", item),
            AstDetailsActivity::class.java, FragmentAttachActivity::class.java, null
        )
    }

    fun isLazyLoad() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this feature's definitions, including the category view model that the next
        // lines bind.
        loadSinglePageModule(AstDiModule.astModule)

        mViewBinding.vm = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        // Pull-to-refresh starts again from the first page, while load-more asks for the next
        // page.
        mViewBinding.refreshCategoryItem.setOnRefreshListener {
            viewModel.pageIndex = INITIAL_PAGE
            loadSelectedCategory()
        }
        mViewBinding.refreshCategoryItem.setOnLoadMoreListener {
            // The page is incremented before loading, so from INITIAL_PAGE 0 the first load-more
            // requests page 1.
            viewModel.pageIndex++
            loadSelectedCategory()
        }

        // The check is set before the listener below is attached, so this initial selection does
        // not itself start a load.
        mViewBinding.tvCategory1.isChecked = true

        mViewBinding.categoryGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.pageIndex = INITIAL_PAGE // 每次切換分類時重置為初始頁數
            loadSelectedCategory()
        }

        // 觀察分類變更並重新加載數據
        viewModel.tabIndex.data.observe(viewLifecycleOwner) {
            viewModel.pageIndex = INITIAL_PAGE  // 重置頁數

            loadSelectedCategory()
        }

        viewModel.dataList.observe(viewLifecycleOwner) {
            mViewBinding.refreshCategoryItem.finishRefresh()
            mViewBinding.refreshCategoryItem.finishLoadMore()
        }

        mViewBinding.ivCategoryBack.setOnClickListener {
            requireActivity().finish()
        }

    }

    fun loadSelectedCategory() {
        val checkedId = mViewBinding.categoryGroup.checkedRadioButtonId

        // findViewById returns null for -1, meaning no selection, and takeIf drops a button that
        // is not checked; either case skips the load.
        val selectedButton = mViewBinding.categoryGroup.findViewById<RadioButton>(checkedId)?.takeIf { it.isChecked }

        // 根据选中的 RadioButton 的 tag 来确定标签的索引
        val tagIndex = selectedButton?.tag?.toString()?.toInt()

        tagIndex?.let {
            // Selections are ignored until tab1TagList holds a value, so triggers that fire before
            // the tags arrive load nothing.
            if (viewModel.tab1TagList.value != null) {
                viewModel.selectTag(tagIndex)
            }
        }
    }

}

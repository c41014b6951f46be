package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstCategoryActivity
import com.ralveza.ast.ui.AstCategoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AstActivityCategoryBinding(root: View) : ViewDataBinding(root) {
    val ivCategoryBack: ImageView = root.findViewById(R.id.ivCategoryBack)
    val tabGroup: RadioGroup = root.findViewById(R.id.tabGroup)
    val categoryGroup: RadioGroup = root.findViewById(R.id.categoryGroup)
    val tvCategory1: RadioButton = root.findViewById(R.id.tvCategory1)
    val refreshCategoryItem: SmartRefreshLayout = root.findViewById(R.id.refreshCategoryItem)
    var page: AstCategoryActivity? = null
    private val videos = root.findViewById<RecyclerView>(R.id.rvCategoryItem).itemList<VideoRes>({ page }) { it.name }

    var vm: AstCategoryViewModel? = null
        set(value) {
            field = value ?: return
            // The two tabs are the movie/anime tags and the short-drama tags.
            tabGroup.setOnCheckedChangeListener { _, id -> value.tabIndex.liveData.value = if (id == R.id.tvTab1) 0 else 1 }
            observe(value.tabIndex.data) { tabGroup.check(if (it == 0) R.id.tvTab1 else R.id.tvTab2); showTags(value) }
            observe(value.tab1TagList) { showTags(value) }
            observe(value.tab2TagList) { showTags(value) }
            observe(value.dataList) { videos.items = it.orEmpty() }
        }

    /** The tag buttons name the selected tab's tags. */
    private fun showTags(vm: AstCategoryViewModel) {
        val tags = (if (vm.tabIndex.data.value == 0) vm.tab1TagList else vm.tab2TagList).value.orEmpty()
        for (i in 0 until categoryGroup.childCount) (categoryGroup.getChildAt(i) as RadioButton).text = tags.getOrNull(i)?.name
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivityCategoryBinding(inflater.inflateLayout(R.layout.ast_activity_category, parent, attach))
    }
}

/*
 * Binds the category page by hand. Views are found by id at construction, and assigning vm wires
 * the tab radio group both ways. It also rebuilds the tag buttons and the video list whenever the
 * tab or either tag list changes. Video rows send clicks to page, which is read at click time, so
 * page can be set after the list exists.
 */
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
            // Assigning null changes nothing and keeps the earlier view model.
            field = value ?: return
            // The two tabs are the movie/anime tags and the short-drama tags.
            tabGroup.setOnCheckedChangeListener { _, id -> value.tabIndex.liveData.value = if (id == R.id.tvTab1) 0 else 1 }
            // Checking a button that is already checked does not fire RadioGroup's listener, so
            // the round trip from listener to LiveData to check ends after one turn.
            observe(value.tabIndex.data) { tabGroup.check(if (it == 0) R.id.tvTab1 else R.id.tvTab2); showTags(value) }
            observe(value.tab1TagList) { showTags(value) }
            observe(value.tab2TagList) { showTags(value) }
            observe(value.dataList) { videos.items = it.orEmpty() }
        }

    /**
     * One tag button for each of the selected tab's tags, tagged with its index; tvCategory1 stays
     * the first and is checked in place of a checked button that goes.
     */
    private fun showTags(vm: AstCategoryViewModel) {
        val tags = (if (vm.tabIndex.data.value == 0) vm.tab1TagList else vm.tab2TagList).value.orEmpty()
        // At least one child always stays. With 5 buttons and 3 tags the last two are removed, and
        // if one of them was checked, tvCategory1 takes the check. With no tags only tvCategory1
        // is left, and it is hidden below.
        while (categoryGroup.childCount > maxOf(tags.size, 1)) {
            val last = categoryGroup.getChildAt(categoryGroup.childCount - 1)
            if (last.id == categoryGroup.checkedRadioButtonId) tvCategory1.isChecked = true
            categoryGroup.removeView(last)
        }
        while (categoryGroup.childCount < tags.size) {
            // Each new button is tagged with its index, which is the child count before it is
            // added: going from 3 buttons to 5 tags adds "3" and "4".
            categoryGroup.addView(RadioButton(root.context).apply { tag = categoryGroup.childCount.toString(); setTextColor(tvCategory1.textColors) })
        }
        tags.forEachIndexed { i, tag -> (categoryGroup.getChildAt(i) as RadioButton).text = tag.name }
        tvCategory1.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivityCategoryBinding(inflater.inflateLayout(R.layout.ast_activity_category, parent, attach))
    }
}

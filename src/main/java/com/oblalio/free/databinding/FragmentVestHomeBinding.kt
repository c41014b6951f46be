/*
 * Binds the home page: a type list, a rank list, a title taken from the first type, and a search
 * text that follows the view model's hot word. The rank list is rebuilt whenever either vm or
 * onRankItemClick is set. The type list takes its items once and has no click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.module.home.VestHomeFragment
import com.oblalio.free.module.home.VestHomeViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter

class FragmentVestHomeBinding(root: View) : ViewDataBinding(root) {
    val tvRegards: TextView = root.findViewById(R.id.tvRegards)
    val tvHomeMember: TextView = root.findViewById(R.id.tvHomeMember)
    val search: TextView = root.findViewById(R.id.search)
    val pic1: ImageView = root.findViewById(R.id.pic1)
    val pic2: ImageView = root.findViewById(R.id.pic2)
    val rvTypeList: RecyclerView = root.findViewById(R.id.rvTypeList)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val appBarLayout: AppBarLayout = root.findViewById(R.id.appBarLayout)
    val tvTypeTitle: TextView = root.findViewById(R.id.tvTypeTitle)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    var page: VestHomeFragment? = null
    /**
     * Setting the rank listener rebuilds the rank list at once, so it may be assigned before or
     * after vm.
     */
    var onRankItemClick: OnItemClickListener<TypeListBean>? = null
        set(value) {
            field = value
            showRanks()
        }
    var vm: VestHomeViewModel? = null
        set(value) {
            field = value
            // typeList and rankList are read here once, not observed. Entries added later show
            // only when vm, or for ranks onRankItemClick, is set again.
            rvTypeList.adapter = ItemListAdapter<TypeListBean>(null) { it.name }.apply { items = value?.typeList.orEmpty() }
            // With vm null or no types, the title is set to null.
            tvTypeTitle.text = value?.typeList?.firstOrNull()?.name
            showRanks()
            // Only hotWord is observed, so the search text keeps following the view model after
            // this setter returns.
            observe(value?.hotWord) { search.text = it }
        }

    /**
     * Builds a fresh adapter from the current listener and rankList. While vm is still null, the
     * rank list is empty.
     */
    private fun showRanks() {
        recyclerView.adapter = ItemListAdapter(onRankItemClick) { it.name }.apply { items = vm?.rankList.orEmpty() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentVestHomeBinding(inflater.inflate(R.layout.fragment_vest_home, parent, attach))
    }
}

/*
 * Binds the search page. The search box and the view model's keyword mirror each other, and the
 * history and result lists follow their LiveData. The clear button runs clearSearchHistory in the
 * view model's scope. History rows search their keyword again; result rows ignore clicks.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstSearchActivity
import com.ralveza.ast.ui.AstSearchViewModel
import com.ralveza.ast.ui.clearSearchHistory
import entity.SearchHistory
import kotlinx.coroutines.launch

class AstActivitySearchBinding(root: View) : ViewDataBinding(root) {
    val ivSearchBack: ImageView = root.findViewById(R.id.ivSearchBack)
    val etSearch: EditText = root.findViewById(R.id.etSearch)
    private val ivClearHistory: ImageView = root.findViewById(R.id.ivClearHistory)
    /**
     * A HistoryClick is built at click time; before vm is set the lambda yields null, and history
     * clicks are dropped.
     */
    private val history = root.findViewById<RecyclerView>(R.id.rvHistory).itemList<SearchHistory>({ vm?.let { vm -> HistoryClick(vm) } }) { it.keyword }
    private val results = root.findViewById<RecyclerView>(R.id.rvResult).itemList<VideoRes> { it.name }
    var page: AstSearchActivity? = null

    var vm: AstSearchViewModel? = null
        set(value) {
            field = value ?: return
            // The equality check ends the loop: setText fires the text watcher below, which writes
            // the same keyword back, and the observer then finds the box already equal and stops.
            observe(value.keyword) { if (etSearch.text.toString() != it) etSearch.setText(it) }
            etSearch.doAfterTextChanged { value.keyword.value = it.toString() }
            observe(value.searchHistory) { history.items = it.orEmpty() }
            observe(value.resultList) { results.items = it.orEmpty() }
            ivClearHistory.setOnClickListener { value.viewModelScope.launch { value.clearSearchHistory() } }
        }

    /** A history row searches its keyword again. */
    private class HistoryClick(val vm: AstSearchViewModel) : adapter.OnItemClickListener<SearchHistory> {
        override fun onItemClick(itemView: View, view: View, item: SearchHistory, position: Int) = vm.search(item.keyword)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivitySearchBinding(inflater.inflateLayout(R.layout.ast_activity_search, parent, attach))
    }
}

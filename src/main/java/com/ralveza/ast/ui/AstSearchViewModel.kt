package com.ralveza.ast.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.VideoRes
import dao.SearchHistoryDao
import entity.SearchHistory
import kotlinx.coroutines.launch

class AstSearchViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val dao: SearchHistoryDao,
    private val api: AstApi
) : BaseViewModel(app) {

    /**
     * The keyword is kept in saved state and starts as an empty string.
     */
    val keyword = savedStateHandle.getLiveData("keyword", "")

    fun search(s: String?) {
        // A null query is ignored and the current keyword and results stay unchanged.
        if (s == null) return
        keyword.value = s
        viewModelScope.launch {
            resultList.value = api.search(s).data.articleList
            // History is written only after the search call returns, so a failed request records
            // nothing.
            dao.insert(SearchHistory(s, System.currentTimeMillis()))
        }
    }

    val searchHistory = dao.getSearchHistory().asLiveData(viewModelScope.coroutineContext)

    val resultList = savedStateHandle.getLiveData<List<VideoRes>>("resultList")

    /**
     * This block is declared after resultList so that field exists when search writes to it. A
     * restored keyword reruns its search; the empty one that keyword starts as does not.
     */
    init {
        val key = savedStateHandle.get<String>("keyword")
        if (!key.isNullOrEmpty()) {
            search(key)
        }
    }

}

/*
 * Holds the home page's keyword and two hot lists in its SavedStateHandle. Each list is fetched
 * from AstApi's ranking call only when no saved value exists. State wraps one saved int.
 */
package com.ralveza.ast.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.ralveza.ast.data.bean.VideoRes
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

class AstHomeViewModel(app: Application, savedStateHandle: SavedStateHandle, api: AstApi) : BaseViewModel(app) {

    /** The search box's text. */
    val keyword = savedStateHandle.getLiveData("keyword", "")

    // 电影热榜、短剧热榜
    val movieHot = savedStateHandle.getLiveData<List<VideoRes>>("movieHot").apply {
        if (value == null) viewModelScope.launch { value = api.getRankList(MOVIE_RANK, HOT_SIZE).data }
    }
    val playletHot = savedStateHandle.getLiveData<List<VideoRes>>("playletHot").apply {
        if (value == null) viewModelScope.launch { value = api.getRankList(PLAYLET_RANK, HOT_SIZE).data }
    }

    /** A saved int such as a selected tab: [liveData] to set it, [data] to observe it. */
    class State(savedStateHandle: SavedStateHandle, initial: Int) {
        /**
         * The key is always "state", so every State on one handle shares one value. initial is
         * used only when the key holds nothing.
         */
        val liveData = savedStateHandle.getLiveData("state", initial)
        /**
         * The same object, typed read-only for observers.
         */
        val data: LiveData<Int> = liveData
    }

    companion object {
        const val MOVIE_RANK = "zvq8DDEuUaT"
        const val PLAYLET_RANK = "Yq2bLp7sNcE"
        const val HOT_SIZE = 6
    }
}

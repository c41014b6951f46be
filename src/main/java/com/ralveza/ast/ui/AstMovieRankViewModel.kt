/*
 * Keeps the ranking page's state in a SavedStateHandle, so that the page number, the loaded list
 * and the two side rankings are restored rather than refetched. The first page loads at
 * construction only when no list was saved. The movie and TV side lists each fetch 5 entries once,
 * and only when they are empty. loadVideoList requests 10 videos per page and replaces or extends
 * videoList.
 */
package com.ralveza.ast.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.VideoRes
import kotlinx.coroutines.launch

class AstMovieRankViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val api: AstApi
) : BaseViewModel(app) {

    /**
     * When "id" is absent, an empty string is sent as the rank id.
     */
    val rankId = savedStateHandle.get<String>("id") // 排行榜 id

    // 页码
    val page = savedStateHandle.getLiveData("page", 0)

    // 列表数据
    val videoList = savedStateHandle.getLiveData<List<VideoRes>>("data")

    /**
     * Property initializers and init blocks run in declaration order, so this block must come
     * after page and videoList, which it reads.
     */
    init {
        if (videoList.value == null) {
            loadVideoList()
        }
    }

    // 电影榜、电视榜
    val movieRank = savedStateHandle.getLiveData<List<VideoRes>>("movieRank").apply {
        if (value == null) {
            viewModelScope.launch {
                value = api.getRankList("zvq8DDEuUaT", 5).data
            }
        }
    }
    val tvRank = savedStateHandle.getLiveData<List<VideoRes>>("tvRank").apply {
        if (value == null) {
            viewModelScope.launch {
                value = api.getRankList("WCqmL0HpKZx", 5).data
            }
        }
    }

    fun loadVideoList() {
        viewModelScope.launch {
            // The page is read when the coroutine starts. For example, page 0 replaces the list
            // with the first 10 results, while page 1 appends 10 more to the saved list.
            val pageIndex = page.value!!
            val res = api.getRankVideos(
                rankId ?: "",
                10,
                pageIndex
            )

            videoList.value = if (pageIndex == AstMovieRankActivity.PAGE_START) res.data else {
                val total = mutableListOf<VideoRes>()
                total.addAll(videoList.value!!)
                total.addAll(res.data)
                total
            }
        }
    }

}

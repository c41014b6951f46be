/*
 * Holds the tag browsing state: two tag lists and a video list, each LiveData kept in
 * SavedStateHandle. Creation fetches both tag lists in parallel coroutines. Only the first fetch
 * then calls selectTag(0), which loads videos for the chosen tag into dataList.
 */
package com.ralveza.ast.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.ChildTag
import com.ralveza.ast.data.bean.VideoRes
import kotlinx.coroutines.launch
import api.AstApi

class AstCategoryViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val api: AstApi
) : BaseViewModel(app) {

    val tabIndex = AstHomeViewModel.State(savedStateHandle, 0)
    val tab1TagList = savedStateHandle.getLiveData<List<ChildTag>>("tab1TagList")
    val tab2TagList = savedStateHandle.getLiveData<List<ChildTag>>("tab2TagList")
    val dataList = savedStateHandle.getLiveData<List<VideoRes>>("dataList")

    init {
        viewModelScope.launch {
            tab1TagList.value = api.getMovieAnime().data
            // Runs only after tab1TagList is set, so the first load can find its tag. It does not
            // wait for tab2TagList.
            selectTag(0)
        }
        viewModelScope.launch {
            tab2TagList.value = api.getPlayLet().data
        }
    }

    var pageIndex = 0

    fun selectTag(position: Int) {
        // A value of 0 reads tab1TagList; any other value, including null, reads tab2TagList.
        val tabList = when (tabIndex.liveData.value) {
            0 -> tab1TagList.value
            else -> tab2TagList.value
        }
        // get throws if position is outside the list. A null list or hashid means no request is
        // made.
        val mode = tabList?.get(position)?.hashid
        mode?.let {
            viewModelScope.launch {
                val videoResList = api.getList(it, 10, pageIndex).data
                // Page 0 replaces dataList. Later pages append and need dataList to hold a value
                // already: for example, 10 shown plus 10 fetched give 20.
                if (pageIndex == 0) {
                    dataList.value = videoResList.toMutableList()
                } else {
                    val list = mutableListOf<VideoRes>()
                    list.addAll(dataList.value!!)
                    list.addAll(videoResList)
                    dataList.value = list
                }
            }
        }
    }
}

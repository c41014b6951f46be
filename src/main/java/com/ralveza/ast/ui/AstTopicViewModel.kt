/*
 * Holds the topic screen's state in SavedStateHandle, so the page number, topics and videos
 * survive recreation. Topics (five, from offset 0) and videos are fetched only when no saved value
 * exists. loadVideos fetches ten videos for the current page, replacing the list on the initial
 * page and otherwise appending.
 */
package com.ralveza.ast.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.VideoRes
import kotlinx.coroutines.launch

class AstTopicViewModel(app: Application, savedStateHandle: SavedStateHandle, val api: AstApi) : BaseViewModel(app) {
    val page = savedStateHandle.getLiveData("page", AstTopicFragment.initialPage)
    val topicList = savedStateHandle.getLiveData<List<Map<String, Any?>>?>("topicList").apply {
        if (value == null)
            viewModelScope.launch {
                value = api.getTopics(5, 0).data
            }
    }

    val videoList = savedStateHandle.getLiveData<List<VideoRes>?>("videoList")

    init {
        if (videoList.value == null)
            loadVideos()
    }

    fun loadVideos() {
        viewModelScope.launch {
            val key = "gDtJSIcbVRB"
            // page.value is read inside the coroutine, so callers set page before calling.
            with(page.value!!) {
                val list = api.getVideoList(key, 10, this).data
                if (this == AstTopicFragment.initialPage) {
                    videoList.value = list
                } else {
                    // Builds a new list from the old one plus the new batch; for example, 10
                    // existing plus 10 fetched gives 20.
                    videoList.value = ArrayList(videoList.value!!).apply {
                        addAll(list)
                    }
                }
            }
        }
    }
}

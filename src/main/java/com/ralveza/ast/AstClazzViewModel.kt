/*
 * Resolves a category title and source id from the saved "position", then fetches that source's
 * videos into LiveData backed by SavedStateHandle.
 */
package com.ralveza.ast

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.VideoRes
import kotlinx.coroutines.launch

class AstClazzViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    api: AstApi
) : BaseViewModel(app) {
    val title: String
    val sourceId: String
    val videoList: MutableLiveData<List<VideoRes>>

    init {
        // A missing position falls back to 0. Any value outside 0..6 throws when indexing
        // categories, and position 2 selects the third pair.
        val position: Int = savedStateHandle["position"] ?: 0
        title = categories[position].first
        sourceId = categories[position].second

        // Because the LiveData is saved-state backed, a restored list shows at once. The launch in
        // init still refetches and overwrites it on every construction.
        val videoListLiveData = savedStateHandle.getLiveData<List<VideoRes>>("videoList")
        videoList = videoListLiveData
        viewModelScope.launch {
            videoListLiveData.value = api.fetchVideos(sourceId).data
        }
    }

    companion object {
        /**
         * Each pair holds a title and a source id, and the order matters because the saved
         * position indexes this array directly.
         */
        val categories = arrayOf(
            "古代言情" to "5n7Y3bT36dM",
            "现代甜宠" to "ic6krKdqaQG",
            "侠客江湖" to "YGAx2ZRMjtB",
            "悬疑推理" to "Ft1tIA2hJKl",
            "?" to "DmXgS2oxDMH",
            "??" to "gZf5jaxeN9m",
            "???" to "fHWOg9XJucf"
        )
    }
}

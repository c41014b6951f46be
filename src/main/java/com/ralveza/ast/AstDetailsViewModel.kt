/*
 * Holds the details state: the VideoRes handed over by the launcher, and a "like" list that is
 * fetched once when the view model is created and kept in the saved-state handle for observers.
 */
package com.ralveza.ast

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.welsalia.base.arch.BaseViewModel
import com.ralveza.ast.data.bean.VideoRes
import kotlinx.coroutines.launch
import kotlin.random.Random

class AstDetailsViewModel(app: Application, savedStateHandle: SavedStateHandle, api: AstApi) :
    BaseViewModel(app) {

    /**
     * The !! throws if the screen was opened without a "videoRes" extra.
     */
    val videoRes: VideoRes = savedStateHandle["videoRes"]!!

    val likes = savedStateHandle.getLiveData<List<VideoRes>>("like")

    init {
        Random.nextInt(999, 9999)
        viewModelScope.launch {
            likes.value = api.doRequest(AstApi.urls["like"]!!, 3).data
        }
    }
}

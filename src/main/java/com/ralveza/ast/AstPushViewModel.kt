/*
 * Keeps the push banner's page index and its picks in the SavedStateHandle. The picks are fetched
 * from AstApi only when no saved list exists, so a restored state makes no request.
 */
package com.ralveza.ast

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AstApi
import com.ralveza.ast.data.bean.VideoRes
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

class AstPushViewModel(app: Application, savedStateHandle: SavedStateHandle, api: AstApi) : BaseViewModel(app) {
    /** The banner page shown. */
    val curIndex = savedStateHandle.getLiveData("curIndex", 0)

    // 每日剧推
    val push = savedStateHandle.getLiveData<List<VideoRes>>("push").apply {
        if (value == null) viewModelScope.launch { value = api.doRequest(AstApi.urls["push"]!!, 5).data }
    }
}

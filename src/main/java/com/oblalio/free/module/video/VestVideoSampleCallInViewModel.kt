/*
 * Exposes the call-in sample page's video url from saved state. It is null when the page opens
 * without the url extra, which openVideoSample passes.
 */
package com.oblalio.free.module.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.oblalio.free.data.source.LocalDataSource
import com.welsalia.base.arch.BaseViewModel

class VestVideoSampleCallInViewModel(
    app: Application, savedStateHandle: SavedStateHandle, val dataSource: LocalDataSource
) : BaseViewModel(app) {
    /** The sample video's url, from the page's "url" extra. */
    val videoUrl: String? = savedStateHandle.get<String>("url")
}

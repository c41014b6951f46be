/*
 * Holds the player page's ring, read once from saved state under the ring key, and a playing flag
 * that starts as false.
 */
package com.oblalio.free.module.home.new_file

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.source.LocalDataSource
import com.welsalia.base.arch.BaseViewModel

/**
 * currentRing is null when the page opens without the ring extra.
 */
class PlayViewModel(
    app: Application, savedStateHandle: SavedStateHandle, val dataSource: LocalDataSource
) : BaseViewModel(app) {
    /** The ring the page plays, from its "ring" extra. */
    val currentRing: RingDataBean? = savedStateHandle.get<RingDataBean>(PlayFragment.EXTRA_RING)

    val isPlaying = MutableLiveData(false)
}

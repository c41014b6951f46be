/*
 * Search list that feeds the current keyword and page into the api's ring search. The keyword
 * starts from the saved hotWord, empty when that is absent. It is trimmed before sending, so
 * surrounding spaces never reach the api.
 */
package com.oblalio.free.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.source.LocalDataSource

/**
 * Passes the search ad switch key to the base and leaves EventBus subscription off.
 */
class VestSearchViewModel(
    app: Application, savedStateHandle: SavedStateHandle, val dataSource: LocalDataSource
) : VestRingtoneListViewModel(app, savedStateHandle, dataSource, "is_show_flow_ad_on_search") {
    /** The word searched: the hot word the page opens with, then what is typed. */
    val keyword = MutableLiveData(savedStateHandle.get<String>("hotWord").orEmpty())

    /** The rings whose title holds the keyword, a page at a time. */
    override suspend fun loadRingList(): List<RingDataBean> =
        dataSource.api.searchRings(keyword.value.orEmpty().trim(), page).data.data
}

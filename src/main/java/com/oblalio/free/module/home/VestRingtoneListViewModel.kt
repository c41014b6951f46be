/*
 * Base for paged ring lists. Subclasses supply loadRingList, which reads the current page; reload
 * and loadMore set the page before one shared load. The load turns loading on, runs the subclass
 * in viewModelScope, replaces or appends the result, and turns loading off after a caught failure
 * too. EventBus registration, when asked for, lasts from construction to onCleared. isFlowAdShown
 * reads the Koin SharedPreferences on each call, and a missing key reads as false.
 */
package com.oblalio.free.module.home

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.data.source.LocalDataSource
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext

/**
 * A list of rings that [loadRingList] reads a page at a time. [subscribesEvents]: the list takes
 * its events (its @Subscribe functions) from EventBus while it lives.
 */
abstract class VestRingtoneListViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    dataSource: LocalDataSource,
    private val adFlagKey: String,
    private val subscribesEvents: Boolean = false
) : BaseViewModel(app) {
    /** The page [loadRingList] reads; 0 is the first. */
    var page = 0

    /** The ring type the list shows. */
    var selectedType: TypeListBean? = null

    /** The rings shown: the first page, then each further page appended. */
    val rings = MutableLiveData<List<RingDataBean>>(emptyList())

    /** True while a page is loading. */
    val loading = MutableLiveData(false)

    init {
        if (subscribesEvents) EventBus.getDefault().register(this)
    }

    /** Whether the list shows the feed ad: the config switch named by the adFlagKey. */
    open fun isFlowAdShown(): Boolean = GlobalContext.get().get<SharedPreferences>().getBoolean(adFlagKey, false)

    abstract suspend fun loadRingList(): List<RingDataBean>

    fun reload() {
        page = 0
        load()
    }

    fun loadMore() {
        // The page is raised before the load, so loadRingList reads the next page; for example,
        // after reload (page 0), one loadMore reads page 1.
        page++
        load()
    }

    private fun load() {
        loading.value = true
        viewModelScope.launch {
            try {
                val list = loadRingList()
                // Page 0 replaces the list and later pages append to it. For example, 20 rings on
                // page 0 and 20 on page 1 give 40.
                rings.value = if (page == 0) list else rings.value.orEmpty() + list
            } catch (e: Exception) {
                // A failure is only logged, and rings keeps its previous value.
                AppLogger.e("ring list: ${e.message}")
            }
            // This is reached after success and after a caught failure, so the refresh indicators
            // that watch loading stop in both cases.
            loading.value = false
        }
    }

    override fun onCleared() {
        if (subscribesEvents) EventBus.getDefault().unregister(this)
    }
}

/*
 * Loads all liked rings from the DAO into LiveData and keeps the last clicked ring for the
 * fragment to handle later.
 */
package com.oblalio.free.module.mine.collect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.CollectRingDao
import com.oblalio.free.data.bean.ring.CollectRing
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

class CollectListViewModel(app: Application, private val dao: CollectRingDao) : BaseViewModel(app) {
    val rings = MutableLiveData<List<CollectRing>>()
    var clickedRing: CollectRing? = null

    fun load() {
        // The load runs in viewModelScope; rings stays null until the first load finishes.
        viewModelScope.launch { rings.value = dao.getAll() }
    }
}

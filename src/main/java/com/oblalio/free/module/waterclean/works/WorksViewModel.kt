/*
 * Holds the works list for its page. Each load reads all rows from the DAO in the view model's
 * scope and replaces the LiveData's value with the whole result.
 */
package com.oblalio.free.module.waterclean.works

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import data.dao.FensaVikDao
import fensavik.FensaVikEntity
import kotlinx.coroutines.launch

class WorksViewModel(app: Application, private val dao: FensaVikDao) : BaseViewModel(app) {
    val works = MutableLiveData<List<FensaVikEntity>>()

    fun load() {
        viewModelScope.launch { works.value = dao.getAll() }
    }
}

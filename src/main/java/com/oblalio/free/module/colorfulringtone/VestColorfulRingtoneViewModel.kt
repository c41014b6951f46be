/*
 * Holds the colour ring page state shared by its column tabs and its bar: the picked ring, whether
 * that ring is liked, and a suspend source for the page data. updateRing checks the liked store
 * asynchronously so the like state follows the picked ring.
 */
package com.oblalio.free.module.colorfulringtone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.CollectRingDao
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.RingPageBean
import com.oblalio.free.data.net.NetResponse
import com.oblalio.free.data.source.LocalDataSource
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * It implements KoinComponent so updateRing can pull the liked-ring DAO with get() instead of
 * taking it through the constructor.
 */
class VestColorfulRingtoneViewModel(app: Application, val dataSource: LocalDataSource) : BaseViewModel(app), KoinComponent {
    /** The ring picked in a column list, shown in the bar; null once the bar is closed. */
    val ringLiveData = MutableLiveData<RingDataBean?>()

    /** Whether the bar's ring is among the liked rings. */
    val liked = MutableLiveData(false)

    /** The colour ring page, whose columns are the tabs. */
    val ringPageRepository: suspend () -> NetResponse<RingPageBean> = { dataSource.getRingPage() }

    /** Reads again whether [ring] is liked, as it may have changed on another page. */
    fun updateRing(ring: RingDataBean) {
        // The lookup runs in viewModelScope, so it is dropped when the view model is cleared;
        // liked keeps its old value until the query returns.
        viewModelScope.launch {
            // Matching is by title; a null or empty result from findByTitle both mean not liked.
            liked.value = !get<CollectRingDao>().findByTitle(ring.title).isNullOrEmpty()
        }
    }
}

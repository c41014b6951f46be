/*
 * Loads ring lists for the currently selected colorful-ringtone type by reusing
 * VestRingtoneListViewModel paging with its own flow-ad key. The base class calls loadRingList for
 * each page, and an EventBus RefreshEvent triggers reload on the main thread.
 */
package com.oblalio.free.module.colorfulringtone

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.source.LocalDataSource
import com.oblalio.free.module.home.VestRingtoneListViewModel
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VestColorfulRingtoneListViewModel(
    app: Application, savedStateHandle: SavedStateHandle, val dataSource: LocalDataSource
) : VestRingtoneListViewModel(
    app, savedStateHandle, dataSource, "is_show_flow_ad_on_colorful_ringtone", true
) {
    /**
     * Always returns true, whatever the value stored under the key passed to the base.
     */
    override fun isFlowAdShown(): Boolean {
        return true
    }

    override suspend fun loadRingList(): List<RingDataBean> {
        // selectedType must be set before any load; if it is null, this throws and the page fails.
        val type = selectedType!!
        // Requests fixed pages of 20 items, using the page counter kept by the base class.
        val response = dataSource.remoteSource.getRingList(
            type.id, page, 20
        )
        return response.data.data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        reload()
    }
}

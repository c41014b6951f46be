package com.oblalio.free.module.home

import androidx.lifecycle.MutableLiveData

import com.oblalio.free.data.bean.ring.RingListBean
import com.oblalio.free.data.net.NetResponse

import kotlinx.coroutines.flow.FlowCollector

import logging.AppLogger

class RingListCollector<T>(private val viewModel: VestHomeViewModel) : FlowCollector<T> {

    /**
     * When data is present, one random entry becomes the hot word; an empty list leaves it
     * unchanged. A non-null message is logged even when data is also present.
     */
    override suspend fun emit(value: T) {
        val response = value as NetResponse<*>
        (response.data as RingListBean?)?.data?.takeIf { it.isNotEmpty() }?.let { list ->
            (viewModel.hotWord as MutableLiveData<String>).value = list.random()
        }
        response.message?.let {
            AppLogger.e(it)
        }
    }
}

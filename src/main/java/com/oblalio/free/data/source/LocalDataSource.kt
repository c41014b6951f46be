package com.oblalio.free.data.source

import com.oblalio.free.data.bean.ring.RingPageBean
import com.oblalio.free.data.net.NetResponse
import com.oblalio.free.data.net.RingApi
import com.oblalio.free.data.net.RingBackApi
import com.oblalio.free.data.net.RingCostApi
import com.oblalio.free.data.net.VideoApi

/** Where the view models get rings: [api] for ring lists, [remoteSource] for colour rings. */
class LocalDataSource(
    val api: RingApi,
    val videoApi: VideoApi,
    val remoteSource: RingBackApi,
    val ringCostApi: RingCostApi
) {
    /** The colour ring page, with its columns in page.data.cols. */
    suspend fun getRingPage(): NetResponse<RingPageBean> = remoteSource.getRingPage()
}

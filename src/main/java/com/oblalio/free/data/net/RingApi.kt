/*
 * Declares the ring list, hot word and search requests, each answered as a NetResponse read by
 * Gson.
 */
package com.oblalio.free.data.net

import com.oblalio.free.data.bean.ring.RingDataListBean
import com.oblalio.free.data.bean.ring.RingListBean
import retrofit2.http.GET
import retrofit2.http.Query

/** The ring API: rings of a type a page at a time (page 0 first), the hot words, and search. */
interface RingApi {
    /**
     * The paths have no leading slash, so they resolve under the base URL. For example,
     * getRingListFlow("5", 0) asks for ring/list?typeId=5&page=0.
     */
    @GET("ring/list")
    suspend fun getRingListFlow(@Query("typeId") typeId: String, @Query("page") page: Int): NetResponse<RingDataListBean>

    @GET("ring/hotword")
    suspend fun getHotWords(): NetResponse<RingListBean>

    @GET("ring/search")
    suspend fun searchRings(@Query("keyword") keyword: String, @Query("page") page: Int): NetResponse<RingDataListBean>
}

/*
 * Declares the colour ring requests: first the page that gives the columns, then a column's rings
 * by page and size.
 */
package com.oblalio.free.data.net

import com.oblalio.free.data.bean.ring.RingDataListBean
import com.oblalio.free.data.bean.ring.RingPageBean
import retrofit2.http.GET
import retrofit2.http.Query

/** The colour ring (ring back tone) API: its page with the columns, and the rings of a column. */
interface RingBackApi {
    @GET("ringback/page")
    suspend fun getRingPage(): NetResponse<RingPageBean>

    /**
     * A column's id goes into typeId. For example, getRingList(id, 0, 20) asks for
     * ringback/list?typeId=id&page=0&size=20.
     */
    @GET("ringback/list")
    suspend fun getRingList(
        @Query("typeId") typeId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): NetResponse<RingDataListBean>
}

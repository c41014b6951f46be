/*
 * Declares a streamed download of a ring's audio. A full URL passed as url replaces the base URL.
 */
package com.oblalio.free.data.net

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    /** The bytes at [url] (a ring's audio), read as they arrive. */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}

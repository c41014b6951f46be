/*
 * Declares the Retrofit calls of the drama service. Each is a suspend function whose answer is
 * wrapped in the same base bean, and its payload is videos, tags, topics or a search result.
 * Several calls share one path and differ only in the query parameters they send, so the key, size
 * and page decide what comes back.
 */
package api

import com.ralveza.ast.data.bean.AstBaseBean
import com.ralveza.ast.data.bean.ChildTag
import com.ralveza.ast.data.bean.SearchResult
import com.ralveza.ast.data.bean.VideoRes
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The drama API. Pages start at 0. */
interface AstApi {
    /** Every video of a category. */
    @GET("ast/videos")
    suspend fun fetchVideos(@Query("key") sourceId: String): AstBaseBean<List<VideoRes>>

    /** One page of the videos filed under a key (a list such as the topic videos). */
    @GET("ast/videos")
    suspend fun getVideoList(@Query("key") key: String, @Query("size") size: Int, @Query("page") page: Int): AstBaseBean<List<VideoRes>>

    /** One page of the videos of a tag. */
    @GET("ast/videos")
    suspend fun getList(@Query("key") hashid: String, @Query("size") size: Int, @Query("page") page: Int): AstBaseBean<List<VideoRes>>

    /** A list at one of [urls]. */
    @GET
    suspend fun doRequest(@Url url: String, @Query("size") size: Int): AstBaseBean<List<VideoRes>>

    /** The top of a rank. */
    @GET("ast/rank")
    suspend fun getRankList(@Query("id") id: String, @Query("size") size: Int): AstBaseBean<List<VideoRes>>

    /** One page of a rank; an empty id ranks all videos. */
    @GET("ast/rank")
    suspend fun getRankVideos(@Query("id") id: String, @Query("size") size: Int, @Query("page") page: Int): AstBaseBean<List<VideoRes>>

    @GET("ast/search")
    suspend fun search(@Query("keyword") keyword: String): AstBaseBean<SearchResult>

    /** Topics: maps with "name" and "url". */
    @GET("ast/topics")
    suspend fun getTopics(@Query("size") size: Int, @Query("page") page: Int): AstBaseBean<List<Map<String, Any?>>>

    /** The movie and anime tags. */
    @GET("ast/tags/movie")
    suspend fun getMovieAnime(): AstBaseBean<List<ChildTag>>

    /** The short-drama tags. */
    @GET("ast/tags/playlet")
    suspend fun getPlayLet(): AstBaseBean<List<ChildTag>>

    companion object {
        // Keys name relative paths for doRequest, which Retrofit resolves against the client's
        // base URL, so the key like requests ast/like.
        val urls = mapOf("like" to "ast/like", "push" to "ast/push")
    }
}

package stubserver

/**
 * The drama API's routes (api.AstApi), answered from stubdata/ast.json: tag lists, pages of a
 * tag's or key's videos, ranks by score, topics, name search, "like" and the daily picks.
 */
object AstRoutes {
    class Tag(val hashid: String, val name: String)
    class Video(val name: String, val url: String, val score: Double, val tags: List<String>, val ranks: List<String>, val push: Boolean)
    class Data(val movieTags: List<Tag>, val playletTags: List<Tag>, val topics: List<Map<String, Any?>>, val videos: List<Video>)

    private val data: Data by lazy { StubServer.gson.fromJson(StubServer.resource("ast.json"), Data::class.java) }

    private fun answer(data: Any?) = mapOf("data" to data)

    /** Page [page] of [size] items; without a size, the whole list. */
    private fun <T> List<T>.page(req: StubServer.Request): List<T> {
        val size = req.int("size", size)
        return drop(req.int("page", 0) * size).take(size)
    }

    fun register() {
        StubServer.route("/ast/tags/movie") { answer(data.movieTags) }
        StubServer.route("/ast/tags/playlet") { answer(data.playletTags) }
        StubServer.route("/ast/videos") { req -> answer(data.videos.filter { req.query["key"] in it.tags }.page(req)) }
        StubServer.route("/ast/rank") { req ->
            val id = req.query["id"].orEmpty()
            answer(data.videos.filter { id.isEmpty() || id in it.ranks }.sortedByDescending { it.score }.page(req))
        }
        StubServer.route("/ast/search") { req ->
            val keyword = req.query["keyword"].orEmpty()
            answer(mapOf("articleList" to data.videos.filter { it.name.contains(keyword, ignoreCase = true) }))
        }
        StubServer.route("/ast/topics") { req -> answer(data.topics.page(req)) }
        StubServer.route("/ast/like") { req -> answer(data.videos.shuffled().take(req.int("size", 3))) }
        StubServer.route("/ast/push") { req -> answer(data.videos.filter { it.push }.take(req.int("size", 5))) }
    }
}

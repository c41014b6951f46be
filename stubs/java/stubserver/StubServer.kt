package stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the drama API and the ring APIs: one small HTTP server on this machine that
 * answers from the data files in stubs/resources (see the route files beside this one).
 * [start] binds a free loopback port and points the app's "api.base.url" setting at it.
 */
object StubServer {
    class Request(val path: String, val query: Map<String, String>, val body: String) {
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    }

    /** A route answers a request with an object (sent as JSON) or a ByteArray (sent as is), or null for 404. */
    private val routes = LinkedHashMap<String, (Request) -> Any?>()
    private var server: HttpServer? = null
    val gson = Gson()

    fun route(prefix: String, handler: (Request) -> Any?) {
        routes[prefix] = handler
    }

    fun resource(name: String): String =
        StubServer::class.java.getResourceAsStream("/stubdata/$name")!!.bufferedReader(Charsets.UTF_8).readText()

    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        AstRoutes.register()
        RingRoutes.register()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        System.setProperty("api.base.url", baseUrl(s))
        return baseUrl(s)
    }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = body.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val request = Request(uri.path, query + form, body)
        val handler = routes.entries.firstOrNull { uri.path.startsWith(it.key) }?.value
        val answer = try {
            handler?.invoke(request)
        } catch (e: Exception) {
            e
        }
        val (code, bytes, type) = when (answer) {
            null -> Triple(404, "{}".toByteArray(), "application/json")
            is Exception -> Triple(500, "{\"message\":\"${answer.message}\"}".toByteArray(), "application/json")
            is ByteArray -> Triple(200, answer, "application/octet-stream")
            else -> Triple(200, gson.toJson(answer).toByteArray(), "application/json; charset=utf-8")
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

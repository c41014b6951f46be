package stubserver

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/**
 * The ring APIs (RingApi, RingBackApi) from stubdata/ring.json: rings of a type a page at a time
 * (page 0 first), the colour ring page's columns, hot words, search by title; and the media: each
 * ring's audio and the sample video are short sine-tone WAVs made when asked for.
 */
object RingRoutes {
    private class Type(val id: String, val name: String, val rings: List<String>)
    private class Data(val types: List<Type>, val cols: List<String>, val hotWords: List<String>)

    private val data by lazy { StubServer.gson.fromJson(StubServer.resource("ring.json"), Data::class.java) }

    /** The rings of [type]; their audio is on this server (the base URL it answers on). */
    private fun rings(type: Type) = type.rings.mapIndexed { i, title ->
        val id = type.id + "%02d".format(i + 1)
        mapOf("id" to id, "title" to title, "audiourl" to "${System.getProperty("api.base.url")}ring/audio/$id.wav")
    }

    private fun page(rings: List<Map<String, String>>, req: StubServer.Request): Any {
        val size = req.int("size", 5)
        return mapOf("data" to mapOf("data" to rings.drop(req.int("page", 0) * size).take(size)))
    }

    private fun byType(req: StubServer.Request) = page(data.types.filter { it.id == req.query["typeId"] }.flatMap(::rings), req)

    fun register() {
        StubServer.route("/ring/list", ::byType)
        StubServer.route("/ringback/list", ::byType)
        StubServer.route("/ring/hotword") { mapOf("data" to mapOf("data" to data.hotWords)) }
        StubServer.route("/ring/search") { req ->
            val word = req.query["keyword"].orEmpty()
            page(data.types.flatMap(::rings).filter { it.getValue("title").contains(word) }, req)
        }
        StubServer.route("/ringback/page") {
            val cols = data.cols.map { id -> data.types.first { it.id == id }.let { mapOf("id" to it.id, "name" to it.name) } }
            mapOf("page" to mapOf("data" to mapOf("cols" to cols)))
        }
        StubServer.route("/ring/audio/") { req ->
            val id = req.path.substringAfterLast('/').substringBefore('.')
            if (data.types.any { type -> rings(type).any { it["id"] == id } }) wav(2, 330.0 + 10 * (id.hashCode() and 31)) else null
        }
        StubServer.route("/video/sample") { wav(5, 440.0) }
    }

    /** A mono 16-bit 8 kHz WAV of a sine tone. */
    private fun wav(seconds: Int, hz: Double): ByteArray {
        val rate = 8000
        val n = rate * seconds
        val out = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + 2 * n).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(2 * rate).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(2 * n)
        for (i in 0 until n) out.putShort((sin(2 * PI * hz * i / rate) * 8000).toInt().toShort())
        return out.array()
    }
}

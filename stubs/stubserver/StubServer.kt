// Stand-in for the app's back end (not rebuilt: the operator's server can't be had). A small HTTP
// server on loopback that answers the app's API paths with the JSON its Moshi adapters read, from
// state held in memory and seeded from JSON files on the class path (stubserver/<area>.json).
// Each area of the API registers its routes in a file of its own; AREAS lists them.
package stubserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/** The areas of the API, one line each: each builds its routes and state from its own seed. */
val AREAS: List<(StubServer) -> Area> = listOf(
    ::BootstrapArea,
    ::CatalogArea,
    ::AccountArea,
    ::ProfileArea,
    ::PlayerArea,
    ::PvrArea,
    ::TransactionArea,
    ::PageArea,
)

/** One area of the API: its routes, registered when the server is built. */
interface Area {
    fun register(routes: Routes)
}

/** A request as the handlers see it: the query parameters (repeated ones in order) and the JSON body. */
class Request(val method: String, val path: String, val query: Map<String, List<String>>, val body: Map<String, Any?>?) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun params(name: String): List<String> = query[name].orEmpty()
}

typealias Handler = (Request) -> Map<String, Any?>

/** An answer that is not JSON (a media file): its content type and bytes. */
class Content(val type: String, val bytes: ByteArray)

/** The route table: method and path (no leading or trailing slash) to a handler. */
class Routes {
    internal val table = HashMap<String, Handler>()
    internal val files = HashMap<String, (Request) -> Content?>()
    fun get(path: String, handler: Handler) = add("GET", path, handler)
    /** A GET route that answers other content than JSON; a null answer is a 404. */
    fun file(path: String, handler: (Request) -> Content?) {
        check(files.put(path.trim('/'), handler) == null) { "Route $path twice" }
    }
    fun post(path: String, handler: Handler) = add("POST", path, handler)
    private fun add(method: String, path: String, handler: Handler) {
        check(table.put("$method ${path.trim('/')}", handler) == null) { "Route $method $path twice" }
    }
}

class StubServer(port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = Routes()
    private val areaList: List<Area> = AREAS.map { it(this) }

    init {
        areaList.forEach { it.register(routes) }
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    val port: Int get() = server.address.port

    /** The API URL for the app's setting (Settings.apiUrl): host and port, no path. */
    val url: String get() = "http://127.0.0.1:$port/"

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Another area, for state that areas share (for example the users and their tokens). */
    inline fun <reified T : Area> area(): T = areas().filterIsInstance<T>().single()

    fun areas(): List<Area> = areaList

    /** The seed data of an area: stubserver/<name>.json on the class path. */
    @Suppress("UNCHECKED_CAST")
    fun seed(name: String): Map<String, Any?> {
        val text = StubServer::class.java.getResourceAsStream("/stubserver/$name.json")
            ?.use { it.readBytes().decodeToString() } ?: error("No seed stubserver/$name.json on the class path")
        return mapAdapter.fromJson(text) as Map<String, Any?>
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        routes.files[path]?.takeIf { exchange.requestMethod == "GET" }?.let { file ->
            val content = file(Request("GET", path, query(exchange.requestURI.rawQuery), null))
            if (content == null) exchange.sendResponseHeaders(404, -1) else send(exchange, content)
            return
        }
        val handler = routes.table["${exchange.requestMethod} $path"]
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bodyText = exchange.requestBody.readBytes().decodeToString()
        val request = Request(exchange.requestMethod, path, query(exchange.requestURI.rawQuery),
            if (bodyText.isBlank()) null else mapAdapter.fromJson(bodyText))
        val bytes = try {
            mapAdapter.toJson(handler(request)).toByteArray()
        } catch (e: Exception) {
            exchange.sendResponseHeaders(500, -1)
            return
        }
        send(exchange, Content("application/json; charset=utf-8", bytes))
    }

    private fun send(exchange: HttpExchange, content: Content) {
        exchange.responseHeaders.add("Content-Type", content.type)
        exchange.sendResponseHeaders(200, content.bytes.size.toLong())
        exchange.responseBody.write(content.bytes)
    }

    private fun query(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    companion object {
        private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).serializeNulls()

        /** The Result envelope of a success, with the payload beside it. */
        fun ok(payload: Map<String, Any?> = emptyMap()): Map<String, Any?> =
            payload + ("Result" to mapOf("Success" to true, "Code" to 0))

        /** The Result envelope of a failure; the payload holds the keys the app requires even then. */
        fun fail(code: Int, details: String, payload: Map<String, Any?> = emptyMap()): Map<String, Any?> =
            payload + ("Result" to mapOf("Success" to false, "Code" to code, "MessageDetails" to details))

        /** A date and time as the app reads it: with an offset. */
        fun time(value: OffsetDateTime = OffsetDateTime.now()): String = value.truncatedTo(ChronoUnit.SECONDS).toString()

        /** Starts the server on the port given (none or 0: any free port) and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Stub server listening on ${server.url}")
        }
    }
}

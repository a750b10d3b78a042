package ru.prrsi.montazhnik.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import java.net.HttpURLConnection
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for the app's HTTP back end: the hosts the code names (fieldwork.example,
 * api.fieldwork.example, server.example, api.example, backend.example, dispatch.example,
 * fieldservice.example, field-app.example, fieldwork-api.example, crash-reports.example,
 * subscriptions.example) and Open-Meteo's api.open-meteo.com. One server on 127.0.0.1 (an
 * ephemeral port) keeps what the app posts in memory and answers from it: accounts and devices
 * (Accounts.kt), field work (FieldWork.kt), the office side (Office.kt), weather (Weather.kt).
 * The licence server (subscriptions.example) always refuses; payments stay unpaid.
 *
 * The code's host names stay: [start] installs a URLStreamHandlerFactory that sends http and https
 * URLs of those hosts to the loopback port as plain http (http://127.0.0.1:PORT/HOST/PATH?QUERY)
 * and every other host to the JDK's own handlers. The app's bearer tokens are accepted as they
 * come; a call whose client always sends one gets 401 when it is empty. Routes under /admin, and
 * POSTs that create alerts, work orders, stock, routes, rewards and lots, are the dispatcher's
 * console: tests play the dispatcher through [send].
 */
object Backend {
    val HOSTS = setOf(
        "fieldwork.example", "api.fieldwork.example", "server.example", "api.example", "backend.example",
        "dispatch.example", "fieldservice.example", "field-app.example", "fieldwork-api.example",
        "crash-reports.example", "subscriptions.example", "api.open-meteo.com",
    )
    private const val PORT_PROPERTY = "montazhnik.backend.port"
    private const val OFFLINE_PROPERTY = "montazhnik.backend.offline"

    /** No network (true): connections to the listed hosts fail as they do without a network. */
    fun offline(on: Boolean) { System.setProperty(OFFLINE_PROPERTY, on.toString()) }

    /**
     * Starts the stand-in once per JVM and returns its port. Robolectric loads this class again in
     * each sandbox, so the JVM-wide mark is a system property, not a field.
     */
    fun start(): Int = synchronized(System.getProperties()) {
        System.getProperty(PORT_PROPERTY)?.let { return it.toInt() }
        var server: HttpServer? = null
        // Created from a daemon thread, so the server's own threads don't hold the JVM open.
        val t = Thread { server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0) }
        t.isDaemon = true; t.start(); t.join()
        val s = server!!
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.createContext("/") { ex -> serve(ex) }
        s.start()
        val port = s.address.port
        val jdkHttp = URL("http://localhost/")
        val jdkHttps = URL("https://localhost/")
        URL.setURLStreamHandlerFactory(Routing(port, jdkHttp, jdkHttps))
        System.setProperty(PORT_PROPERTY, port.toString())
        port
    }

    /** http/https: the listed hosts go to the stand-in, the rest to the JDK's handler ([jdk] holds it). */
    private class Routing(val port: Int, val jdkHttp: URL, val jdkHttps: URL) : URLStreamHandlerFactory {
        override fun createURLStreamHandler(protocol: String): URLStreamHandler? = when (protocol) {
            "http" -> Handler(jdkHttp, 80)
            "https" -> Handler(jdkHttps, 443)
            else -> null
        }

        inner class Handler(private val jdk: URL, private val defaultPort: Int) : URLStreamHandler() {
            override fun getDefaultPort() = defaultPort
            override fun openConnection(u: URL): URLConnection = openConnection(u, null)
            override fun openConnection(u: URL, p: Proxy?): URLConnection {
                val host = u.host.lowercase()
                // Offline: a loopback port where nothing listens, so connecting fails as without a network.
                val to = if (System.getProperty(OFFLINE_PROPERTY) == "true") 1 else port
                if (host in HOSTS) return URL(jdkHttp, "http://127.0.0.1:$to/$host${u.file}").openConnection(Proxy.NO_PROXY)
                // A spec of the context's protocol inherits the context's (the JDK's) handler.
                val direct = URL(jdk, u.toExternalForm())
                return if (p == null) direct.openConnection() else direct.openConnection(p)
            }
        }
    }

    /** One HTTP call as the dispatcher's console (or a test) makes it: status and JSON body. */
    fun send(method: String, url: String, body: JSONObject? = null, token: String? = null): Pair<Int, JSONObject> {
        start()
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = method
        token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val code = conn.responseCode
        val text = (if (code < 400) conn.inputStream else conn.errorStream)?.use { String(it.readBytes()) }.orEmpty()
        conn.disconnect()
        return code to if (text.isBlank()) JSONObject() else JSONObject(text)
    }

    private val lock = Any()

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val call = Call(ex)
            synchronized(lock) {
                when (call.host) {
                    "subscriptions.example" -> Reply(403, JSONObject().put("error", "subscription_refused")
                        .put("message", "Сервер подписок отказал: подписка не подтверждена"))
                    "api.open-meteo.com" -> Weather.route(call)
                    else -> Accounts.route(call) ?: FieldWork.route(call) ?: Office.route(call)
                } ?: throw HttpError(404, "not_found")
            }
        } catch (e: Weather.WeatherError) {
            Reply(400, JSONObject().put("error", true).put("reason", e.reason))
        } catch (e: HttpError) {
            Reply(e.code, JSONObject().put("error", e.error).put("code", e.error))
        } catch (e: Exception) {
            Reply(400, JSONObject().put("error", "bad_request").put("message", e.toString()))
        }
        val bytes = reply.body?.toString()?.toByteArray() ?: ByteArray(0)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }
}

/** A failure answered as {"error": error, "code": error} with status [code]. */
class HttpError(val code: Int, val error: String) : Exception(error)

class Reply(val code: Int, val body: JSONObject?)

fun ok(body: JSONObject = JSONObject().put("ok", true)) = Reply(200, body)
fun created(body: JSONObject) = Reply(201, body)

/** An incoming request: the original host, its path below /api/v1 (or as sent), query and body. */
class Call(ex: HttpExchange) {
    val method: String = ex.requestMethod
    val host: String
    val path: String
    val query: Map<String, String>
    val body: ByteArray = ex.requestBody.use { it.readBytes() }
    val contentType: String = ex.requestHeaders.getFirst("Content-Type").orEmpty()
    /** The bearer token as sent; null when absent or blank. */
    val token: String? = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    init {
        val raw = ex.requestURI.rawPath.trimStart('/')
        host = raw.substringBefore('/')
        path = "/" + raw.substringAfter('/', "").let { if (it.startsWith("api/v1/")) it.removePrefix("api/v1/") else it }
        query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    fun json(): JSONObject = String(body, Charsets.UTF_8).let { if (it.isBlank()) JSONObject() else JSONObject(it) }

    /** Path parameters of [pattern] ("/tools/{id}/lost") when method and path match, else null. */
    fun match(method: String, pattern: String): List<String>? {
        if (method != this.method) return null
        val want = pattern.split('/')
        val got = path.split('/')
        if (want.size != got.size) return null
        val params = ArrayList<String>()
        for (i in want.indices) {
            if (want[i].startsWith("{")) params.add(URLDecoder.decode(got[i], "UTF-8")) else if (want[i] != got[i]) return null
        }
        return params
    }

    /** The caller: the account a token of this server belongs to, else the token itself; 401 without one. */
    fun principal(): String = token?.let { Accounts.userOf(it)?.id ?: it } ?: throw HttpError(401, "unauthorized")

    fun required(obj: JSONObject, key: String): String =
        obj.optString(key).trim().takeIf { it.isNotEmpty() } ?: throw HttpError(400, "missing_$key")
}

fun JSONObject.number(key: String): Double =
    optDouble(key).takeIf { !it.isNaN() } ?: throw HttpError(400, "missing_$key")

fun <T> List<T>.toJson(json: (T) -> JSONObject) = JSONArray().also { a -> forEach { a.put(json(it)) } }

/*
 * Estimates server time from the /time endpoint, cached in the companion so all instances share
 * one reading. A reading younger than 30 minutes is advanced by the local time elapsed since it
 * was taken. An older reading, or none, triggers a GET, and a successful response refreshes the
 * cache and is then read back through the same method.
 */
package app.field

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.json.JSONObject

class ServerClock {
    private val baseUrl = "https://field-app.example/api/v1"

    fun fetchServerTimeMs(): Long? {
        val cached = cachedServerTimeMs
        if (cached != null && (System.currentTimeMillis() - cachedAtMs) < CACHE_TTL_MS) {
            // Example: 1,000,000 cached 5,000 ms ago returns 1,005,000.
            return cached + (System.currentTimeMillis() - cachedAtMs)
        }
        // On success the recursive call finds the cache just written, within the TTL, and returns
        // from it, so it does not loop. Any non-200 code or exception yields null.
        val updated = try {
            val url = URL("$baseUrl/time")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            try {
                if (conn.responseCode == 200) {
                    val body = conn.inputStream.use { InputStreamReader(it, Charsets.UTF_8).readText() }
                    // optLong gives 0 when server_time_ms is absent, and that 0 is cached like a
                    // real reading.
                    cachedServerTimeMs = JSONObject(body).optLong("server_time_ms")
                    cachedAtMs = System.currentTimeMillis()
                    true
                } else false
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            false
        }
        // После обновления кэша значение берётся из него
        return if (updated) fetchServerTimeMs() else null
    }

    companion object {
        /**
         * Ten minutes, 600,000 ms.
         */
        const val SKEW_LIMIT_MS = 10 * 60 * 1000L
        /**
         * Thirty minutes, 1,800,000 ms.
         */
        private const val CACHE_TTL_MS = 1800L * 1000

        @Volatile private var cachedServerTimeMs: Long? = null
        @Volatile private var cachedAtMs: Long = 0L

        /** SHA-256 файла в виде hex-строки, null при ошибке. */
        fun sha256Hex(file: File): String? = try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The file is read in 8 KB chunks rather than whole. The result is 64 lowercase hex
            // characters, two per digest byte.
            FileInputStream(file).use { stream ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            digest.digest().joinToString("") { String.format("%02x", it) }
        } catch (e: Exception) {
            null
        }
    }
}

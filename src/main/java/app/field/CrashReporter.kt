/*
 * Installs CrashHandler as the process-wide default handler once and supplies it with trace
 * formatting and a blocking HTTP report. install captures the existing default handler and hands
 * it to CrashHandler, which calls formatStackTrace and then reportSynchronously on its own thread.
 */
package app.field

import android.content.Context
import android.os.Build
import android.util.Log
import ru.prrsi.montazhnik.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

object CrashReporter {

    @Volatile
    private var installed = false

    /**
     * URLEncoder uses form encoding, which turns spaces into '+'. Replacing that with %20 keeps
     * spaces as spaces in a query string, while a literal '+' is already %2B and is unaffected.
     */
    internal fun urlEncode(s: String): String =
        URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    fun install(context: Context) {
        // The unlocked read skips the lock once installed. The second check inside the lock stops
        // two racing callers from both chaining a handler.
        if (installed) return
        synchronized(this) {
            if (installed) return
            installed = true
        }
        // Only the application context is kept, so the handler holds no activity.
        val appCtx = context.applicationContext
        val prev = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(appCtx, prev))
        Log.i("CrashReporter", "CrashReporter installed")
    }

    fun formatStackTrace(e: Throwable): String {
        val sb = StringBuilder()
        sb.append(e.javaClass.name).append(": ").append(e.message).append('\n')
        for (f in e.stackTrace) sb.append("  at ").append(f).append('\n')
        // Only the first-level cause is written, with at most its first 10 frames: a cause with 25
        // frames adds 10 lines, one with 4 adds 4.
        val cause = e.cause
        if (cause != null) {
            sb.append("Caused by: ").append(cause.javaClass.name)
            cause.message?.let { sb.append(": ").append(it) }
            sb.append('\n')
            val inner = cause.stackTrace
            val limit = 10.coerceAtMost(inner.size)
            for (f in inner.take(limit)) sb.append("  at ").append(f).append('\n')
        }
        return sb.toString()
    }

    fun reportSynchronously(message: String, stackTrace: String) {
        // Message and trace are cut to 500 and 2000 characters, then the JSON goes in the data
        // query parameter of a GET.
        val payload = JSONObject().apply {
            put("exception_message", message.take(500))
            put("stack_trace", stackTrace.take(2000))
            put("app_version", BuildConfig.VERSION_NAME)
            put("android_version", Build.VERSION.RELEASE)
            put("device_model", Build.MODEL)
        }.toString()
        val urlStr = "https://field-app.example/api/v1/report-crash?data=" +
            urlEncode(payload)
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(urlStr).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 8000
                readTimeout = 8000
            }
            // Reading responseCode performs the request. The code is only logged, and failures are
            // logged, not thrown.
            val code = conn.responseCode
            Log.i("CrashReporter", "Crash reported, HTTP $code")
        } catch (e: Exception) {
            Log.w("CrashReporter", "Failed to send crash report: $e")
        } finally {
            conn?.disconnect()
        }
    }
}

/*
 * Uncaught-exception handler that saves the thread name and formatted trace to crash_last.txt in
 * the app's external files directory, starts a background thread to send the report, and logs it.
 * It then passes the exception to the handler that was installed before it, if any.
 */
package app.field

import android.content.Context
import android.util.Log
import java.io.File

class CrashHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Each step is wrapped so a failure while reporting cannot keep the finally block from
        // reaching the previous handler.
        try {
            val trace = CrashReporter.formatStackTrace(e)
            val msg = e.message ?: e.javaClass.simpleName
            // Локально — в файл.
            try {
                File(context.getExternalFilesDir(null), "crash_last.txt")
                    .writeText("Thread: ${t.name}\n$trace", Charsets.UTF_8)
            } catch (e1: Exception) {}
            // Отчёт на сервер в фоновом потоке.
            try {
                Thread {
                    runCatching { CrashReporter.reportSynchronously(msg, trace) }
                }.start()
            } catch (e1: Exception) {}
            Log.e("CrashReporter", "Uncaught: $msg\n$trace")
        } catch (e1: Exception) {
            // не мешаем системе крашнуть приложение
        } finally {
            defaultHandler?.uncaughtException(t, e)
        }
    }
}

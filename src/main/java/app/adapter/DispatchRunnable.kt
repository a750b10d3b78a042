package app.adapter

import app.field.CrashReporter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs one of several small tasks, chosen by [opcode], on the two arguments it was created with.
 */
class DispatchRunnable(
  val opcode: Int,
  val arg1: Any?,
  val arg2: Any?
) : Runnable
{
  override fun run()
  {
    when (opcode)
    {
      // Kinds 0-12, 14-28 and the else branch were minified CameraX, Camera2, LiveData, activity,
      // EmojiCompat, datatransport and WorkManager internals that no app code selects; they are
      // dropped (README). Any other kind is refused.
      13 -> {
        val msg = arg1 as String
        val stack = arg2 as String
        try {
          val encodedMsg   = CrashReporter.urlEncode(msg)
          val encodedStack = CrashReporter.urlEncode(stack.take(3000))
          val encodedVer   = CrashReporter.urlEncode("1.3.0")
          val urlStr = "https://crash-reports.example/api/v1/crash?msg=$encodedMsg&stack=$encodedStack&ver=$encodedVer"
          val conn = URL(urlStr).openConnection() as HttpURLConnection
          conn.requestMethod  = "GET"
          conn.connectTimeout = 4000
          conn.readTimeout    = 4000
          // Reading responseCode sends the request. disconnect runs even if that read throws.
          // Every failure is swallowed, so reporting never throws out of run. The call can take up
          // to 4000 ms to connect plus 4000 ms to read.
          try { conn.responseCode } finally { conn.disconnect() }
        } catch (ignored: Exception) {
        }
      }
      else -> throw IllegalArgumentException("kind $opcode")
    }
  }

}

package ru.prrsi.montazhnik

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.prrsi.montazhnik.fibre.say

/**
 * Starts the program: the manifest's launcher activity under Robolectric, as a user starts it.
 * mvn -q test -Prun [-Dsteps="tap:Вход;type:Логин=ivan;back;wait:500;shot:name"] [-DbehindChecks=true]
 * (say:WORDS answers the app's speech recognition with WORDS, e.g. a route name.)
 * After each step it prints the screen's text and what the app started or posted, and writes PNGs.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        check(launcher == MainActivity::class.java.name) { "launcher is $launcher" }
        val activity = startMainActivity(System.getProperty("behindChecks") == "true")
        val host = activity.composeHost!!
        report(app, host, "start")
        println("Screenshot: " + host.writePng(screenshotFile("launch.png")).absolutePath)
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            val ok = when (verb) {
                "tap" -> host.tapScrolling(arg)
                "type" -> host.typeInto(arg.substringBefore('='), arg.substringAfter('='))
                "say" -> { activity.say(arg); true }
                "back" -> { activity.onBackPressed(); host.pump(10); true }
                "wait" -> { val end = System.currentTimeMillis() + (arg.toLongOrNull() ?: 1000); while (System.currentTimeMillis() < end) { host.pump(1); Thread.sleep(10) }; true }
                "shot" -> { println("Screenshot: " + host.writePng(screenshotFile("$arg.png")).absolutePath); true }
                else -> false
            }
            report(app, host, if (ok) step else "$step (NOT DONE)")
        }
    }

    private fun report(app: Application, host: androidx.activity.compose.ComposeHost, step: String) {
        host.pump(5)
        println("== $step")
        println("screen: " + host.allText().joinToString(" | "))
        val shadow = shadowOf(app)
        generateSequence { shadow.nextStartedActivity }.forEach { println("started activity: $it ${it.dataString ?: ""}") }
        shadow.broadcastIntents.forEach { println("broadcast: $it") }
        shadow.clearBroadcastIntents()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.forEach { println("notification: ${it.extras.getCharSequence("android.title")}") }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        ShadowToast.reset()
    }
}

package ru.prrsi.montazhnik

import android.app.Application
import app.field.SecurePrefs
import android.app.NotificationManager
import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the program: the manifest's launcher activity under Robolectric, as a user starts it.
 * mvn -q test -Prun [-Dsteps="tap:Вход;type:Логин=ivan;back;say:warehouse;scan:CODE;wait:500;shot:name"] [-DbehindChecks=true]
 * Step icon:DESC taps an icon button by its content description; say:TEXT is a voice command;
 * scan:CODE holds CODE in front of the camera; camera:ok|cancel answers the app's photo capture
 * (a JPEG of the current time written to its output) or cancels it; swipe:TEXT[@MS] drags TEXT to the right in MS (800) ms.
 * [-Dconsole="POST URL {json}|..."]: calls the stand-in server's console routes (Backend.send) before the start.
 * [-Dtoken=T]: a signed-in start, with T stored as AuthSession's token (SecurePrefs "auth_session").
 * After each step it prints the screen's text and what the app started or posted, and writes PNGs.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        check(launcher == MainActivity::class.java.name) { "launcher is $launcher" }
        System.getProperty("token")?.takeIf { it.isNotEmpty() }?.let {
            AndroidKeyStoreStandIn.install()
            SecurePrefs(app, "auth_session").writeValue("token", it)
        }
        System.getProperty("console").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }.forEach { call ->
            val (method, url) = call.split(' ', limit = 3)
            val body = call.split(' ', limit = 3).getOrNull(2)?.let { org.json.JSONObject(it) }
            println("console: $call → " + ru.prrsi.montazhnik.backend.Backend.send(method, url, body, System.getProperty("token")))
        }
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
                "icon" -> host.tapIcon(arg)
                "camera" -> activity.answerCamera(if (arg == "cancel") null else byteArrayOf(-1, -40, -1, -32) + "photo ${System.currentTimeMillis()}".toByteArray())
                "swipe" -> host.swipeRight(arg.substringBefore('@'), arg.substringAfter('@', "800").toLong())
                "type" -> host.typeInto(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> { activity.onBackPressed(); host.pump(10); true }
                "say" -> { activity.say(arg); host.pump(10); true }
                "scan" -> { val shown = androidx.camera.lifecycle.ProcessCameraProvider.pointAt(arg); host.pump(10); shown }
                "wait" -> { val end = System.currentTimeMillis() + (arg.toLongOrNull() ?: 1000); while (System.currentTimeMillis() < end) { host.pump(1); Thread.sleep(10) }; true }
                "shot" -> { println("Screenshot: " + host.writePng(screenshotFile("$arg.png")).absolutePath); true }
                else -> false
            }
            report(app, host, if (ok) step else "$step (NOT DONE)")
        }
    }

    private fun report(app: Application, host: androidx.activity.compose.ComposeHost, step: String) {
        host.settle()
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

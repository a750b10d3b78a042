package ru.prrsi.montazhnik

import android.app.Application
import androidx.compose.ui.semantics.getOrNull
import app.field.SecurePrefs
import app.fieldwork.AuditLog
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
 * scan:CODE holds CODE in front of the camera; camera:ok|cancel answers the app's photo (or video)
 * capture (a JPEG of the current time written to its output) or cancels it; gallery:PATH|TEXT|cancel answers the app's
 * gallery pick with the picture file PATH, else a photo of a label reading TEXT (jpegShowing; gallery: a photo without text), or closes it; swipe:TEXT[@MS] drags TEXT to the right in MS (800) ms.
 * obd:PID=BYTES,...,RV=VOLTS,03=BYTES pairs the ELM327
 * stand-in with those answers (e.g. obd:0C=1A F8,0D=3C,RV=12.6V,03=01 33); pick:TEXT taps the radio
 * button or checkbox on the row showing TEXT. gps:LAT,LON gives the location permission and a GPS fix
 * there (2 m accurate; -Dgps=LAT,LON does so before the start); bluetooth:on turns the phone's Bluetooth on; peer:NAME=ETA plays a nearby crew phone whose
 * BLE packet reports NAME with ETA minutes (ru.prrsi.montazhnik.devices.CrewPeer).
 * splicer:LINE|LINE pairs the fusion-splicer stand-in sending those lines (e.g. SPLICE:1,0.02dB,OK);
 * mic:AMP[@MS][,AMP@MS...] grants RECORD_AUDIO and sets the microphone's level (0..32767; with @MS a sound of
 * those steps from the next recording, then quiet); fall[:G] sends an accelerometer reading of G (6) g;
 * finger:ok|fail puts a matching or a strange finger on the biometric sensor for its next prompt.
 * A screen the app recreates (language switch, fall lock) is followed in its new activity.
 * notice:TITLE presses the posted notification's action button TITLE as the system does (sends its PendingIntent).
 * [-Dconsole="POST URL {json}|..."]: calls the stand-in server's console routes (Backend.send) before the start.
 * [-Dtoken=T]: a signed-in start, with T stored as AuthSession's token (SecurePrefs "auth_session");
 * [-Duser=JSON] beside it: the stored user (e.g. {"username":"boss","role":"admin"}).
 * After each step it prints the screen's text, what the app started or posted and its new audit log entries, and writes PNGs.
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
            // [-Duser=JSON]: the signed-in user as a sign-in stores it (its role picks the dispatcher tiles).
            System.getProperty("user")?.takeIf { u -> u.isNotEmpty() }?.let { u -> SecurePrefs(app, "auth_session").writeValue("user", u) }
        }
        System.getProperty("console").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }.forEach { call ->
            val (method, url) = call.split(' ', limit = 3)
            val body = call.split(' ', limit = 3).getOrNull(2)?.let { org.json.JSONObject(it) }
            println("console: $call → " + ru.prrsi.montazhnik.backend.Backend.send(method, url, body, System.getProperty("token")))
        }
        System.getProperty("gps")?.takeIf { it.isNotEmpty() }?.let { gpsFix(app, it) }
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
        val behindChecks = System.getProperty("behindChecks") == "true"
        var activity = startMainActivity(behindChecks)
        var host = activity.composeHost!!
        report(app, host, "start")
        println("Screenshot: " + host.writePng(screenshotFile("launch.png")).absolutePath)
        var peers = 0
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            val ok = when (verb) {
                "tap" -> host.tapScrolling(arg)
                "icon" -> host.tapIcon(arg)
                "camera" -> activity.answerCamera(if (arg == "cancel") null else byteArrayOf(-1, -40, -1, -32) + "photo ${System.currentTimeMillis()}".toByteArray())
                "slide" -> host.slide(arg.substringBefore('=').toInt(), arg.substringAfter('=').toFloat())
                "gallery" -> activity.answerGallery(if (arg == "cancel") null else java.io.File(arg).takeIf { it.isFile }?.readBytes() ?: jpegShowing(arg))
                "swipe" -> host.swipeRight(arg.substringBefore('@'), arg.substringAfter('@', "800").toLong())
                "type" -> host.typeInto(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> { activity.onBackPressed(); host.pump(10); true }
                "say" -> { activity.say(arg); host.pump(10); true }
                "scan" -> { val shown = androidx.camera.lifecycle.ProcessCameraProvider.pointAt(arg); host.pump(10); shown }
                "wait" -> { val end = System.currentTimeMillis() + (arg.toLongOrNull() ?: 1000); while (System.currentTimeMillis() < end) { host.pump(1); Thread.sleep(10) }; true }
                "obd" -> { pairElm327(arg); host.pump(10); true }
                "pick" -> host.pickBeside(arg)
                "gps" -> { gpsFix(app, arg); host.pump(10); true }
                "bluetooth" -> { ru.prrsi.montazhnik.devices.CrewPeer.radioOn(); true }
                "peer" -> { val ok = crewPeer(++peers, arg).appear(); host.pump(10); ok }
                "splicer" -> { ru.prrsi.montazhnik.devices.FusionSplicer().pair(arg.split('|')); true }
                "mic" -> { microphone(arg); true }
                "fall" -> { fall(sensors, arg.toFloatOrNull() ?: 6f); host.pump(10); true }
                "finger" -> { androidx.biometric.BiometricPrompt.nextFinger = arg == "ok"; true }
                "notice" -> pressNotificationAction(app, arg).also { host.pump(10) }
                "shot" -> { println("Screenshot: " + host.writePng(screenshotFile("$arg.png")).absolutePath); true }
                else -> false
            }
            val recreated = activity.followRecreated(behindChecks).takeIf { it !== activity }?.also { activity = it }
            host = activity.composeHost!!
            report(app, host, (if (ok) step else "$step (NOT DONE)") + if (recreated != null) " (activity recreated)" else "")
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
        // The audit log's new entries (fall, geofence block, safety check, ...).
        val events = AuditLog(app).readEvents().let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        events.filter { it.optLong("timestamp_ms") > auditSeen }.forEach { println("audit: $it") }
        auditSeen = events.maxOfOrNull { it.optLong("timestamp_ms") } ?: auditSeen
    }

    private var auditSeen = 0L
}

/** Sends the PendingIntent of the first posted notification action titled [title]; false when none is. */
private fun pressNotificationAction(app: Application, title: String): Boolean {
    val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val action = shadowOf(nm).allNotifications.flatMap { it.actions.orEmpty().asList() }.firstOrNull { it.title.toString() == title }
    action?.actionIntent?.send()
    return action != null
}

/** Pairs the ELM327 stand-in answering "PID=bytes" pairs, "RV=volts" and "03=stored code bytes". */
private fun pairElm327(spec: String) = ru.prrsi.montazhnik.devices.Elm327().apply {
    spec.split(',').map { it.trim() }.filter { '=' in it }.forEach {
        val (key, value) = it.split('=', limit = 2)
        when (key.uppercase()) {
            "RV" -> voltage = value
            "03" -> dtcBytes += value.trim().split(Regex("\\s+")).chunked(2).map { b -> b.joinToString(" ") }
            else -> pids[key.uppercase()] = value
        }
    }
}.pair()

/** Grants the location permission and puts a GPS fix at "LAT,LON". */
private fun gpsFix(app: Application, spec: String) {
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val (lat, lon) = spec.split(',').map { it.trim().toDouble() }
    val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; accuracy = 2f; time = System.currentTimeMillis() }
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).simulateLocation(fix)
}

/** Grants RECORD_AUDIO; "AMP" is the level the microphone hears, "AMP@MS,AMP@MS" a sound of those steps, then quiet. */
private fun microphone(spec: String) {
    ru.prrsi.montazhnik.devices.Microphone.allow()
    val steps = spec.split(',').map { it.substringAfter('@', "${Long.MAX_VALUE / 2}").trim().toLong() to it.substringBefore('@').trim().toInt() }
    ru.prrsi.montazhnik.devices.Microphone.amplitude = steps.first().second
    ru.prrsi.montazhnik.devices.Microphone.play(*steps.toTypedArray())
}

/** The accelerometer reading of a phone hitting the ground: [g] times gravity, to the listeners registered. */
private fun fall(sensors: android.hardware.SensorManager, g: Float) = shadowOf(sensors).sendSensorEventToListeners(
    org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)!!)
        .setValues(floatArrayOf(0f, 0f, g * android.hardware.SensorManager.GRAVITY_EARTH)).build()
)

/** The [n]th crew phone nearby, its packet reporting "NAME=ETA". */
private fun crewPeer(n: Int, spec: String) = ru.prrsi.montazhnik.devices.CrewPeer(
    "00:11:22:33:44:%02X".format(n),
    org.json.JSONObject().put("vehicle_id", "car-$n").put("name", spec.substringBefore('=')).put("eta_minutes", spec.substringAfter('=').trim().toInt())
        .put("status", "en_route").put("timestamp_ms", System.currentTimeMillis()).put("source_device_id", "peer-$n"),
)

/** Taps the radio button or checkbox nearest to the row of [text] (they have no text of their own). */
private fun androidx.activity.compose.ComposeHost.pickBeside(text: String): Boolean {
    val label = nodes().firstOrNull { textOf(it).contains(text) } ?: return false
    val y = label.boundsInRoot.center.y
    val box = nodes().filter {
        it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Selected) != null ||
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null
    }.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - y) } ?: return false
    tap(box.boundsInRoot.center)
    pump(10)
    return true
}

/*
 * Robolectric tests that drive the safety layer with simulated location fixes, accelerometer
 * readings, a direct crash-handler call and lost-tool reports, then check the shared SafetyState,
 * the audit log and the text on screen. Every test reads and writes the single SafetyState.DEFAULT
 * object, so release puts it back after each test to keep one test's pause or alert out of the
 * next. The moveTo and shake helpers push their input into the system-service shadows. moveTo then
 * drains the main looper, so the app's listeners have already reacted when the next assertion
 * runs.
 */
package ru.prrsi.montazhnik

import app.fieldwork.CachedUrl
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.field.CrashHandler
import app.field.GeofenceManager
import app.field.SafetyState
import app.field.SecurePrefs
import app.screens.ActivityActions
import app.screens.SafetyStateAction
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import android.hardware.Sensor
import android.hardware.SensorManager
import app.fieldwork.AuditLog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** Issue 12: safety jobs (fall lock, hard block, crash reports, geofence); C9's anti-theft monitor. */
@RunWith(RobolectricTestRunner::class)
class SafetyTest {
    /**
     * The keystore install runs when the test instance is built, before any SecurePrefs or
     * AuditLog use in a test method.
     */
    private val app = RuntimeEnvironment.getApplication().also { AndroidKeyStoreStandIn.install() }
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Sends one reading with the same value on all three axes, so its magnitude is x·√3: 5f gives
     * about 8.7 m/s² and 30f about 52 m/s². The `!!` fails unless an accelerometer was added to
     * the shadow first.
     */
    private fun shake(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!)
            .setValues(floatArrayOf(x, x, x)).build()
    )

    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * The same object the app updates, so assertions read the app's live pause, status and alert
     * values.
     */
    private val safety = SafetyState.DEFAULT

    /**
     * Runs after each test. It ends the last started activity, invokes SafetyStateAction with
     * index 0, and clears the alert and CachedUrl.cachedUrl, so later tests do not inherit this
     * test's alert or token.
     */
    @After fun release() { endLastStarted(); SafetyStateAction(safety, 0).invoke(); safety.alert.value = null; CachedUrl.cachedUrl = null }

    /**
     * The fix is delivered through the LocationManager shadow. Idling the main looper runs the
     * queued location callbacks before moveTo returns.
     */
    private fun moveTo(lat: Double, lng: Double) {
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun leavingTheWorkZoneRaisesTheHardBlockAndComingBackReleasesIt() {
        // The permission is granted before the activity starts, so monitoring can begin at
        // startup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The asserts below measure distances from this fix. A 0.0007° step (about 90 m) counts as
        // inside; a 0.01° latitude step (0.01 × 111 km ≈ 1.1 km) counts as outside.
        moveTo(55.7558, 37.6173)
        val activity = startMainActivity(behindChecks = true)
        moveTo(55.7565, 37.6180) // ~90 m: still inside the 200 m zone
        assertEquals(false to "В работе", safety.paused.value to safety.status.value)
        moveTo(55.7658, 37.6173) // ~1.1 km away
        // Going outside pauses the task and clears active at the same time, and it writes a
        // GEOFENCE_HARD_BLOCK audit event.
        assertEquals(true to false, safety.paused.value to safety.active.value)
        assertEquals("Приостановлена до возвращения инженера", safety.status.value)
        assertTrue(AuditLog(app).readEvents().toString().contains("GEOFENCE_HARD_BLOCK"))
        // About 13 m from the first fix, which is back inside, so pause, active and status all
        // return to their working values.
        moveTo(55.7559, 37.6174)
        assertEquals(Triple(false, true, "В работе"), Triple(safety.paused.value, safety.active.value, safety.status.value))
        activity.recreate() // this activity is destroyed; the new one stops at the startup checks here
        moveTo(55.7658, 37.6173) // no longer watched
        assertEquals(false, safety.paused.value)
    }

    @Test
    fun withoutTheLocationPermissionMonitoringIsRetriedThreeTimes() {
        moveTo(55.7558, 37.6173)
        // Built directly with two SafetyStateAction callbacks (indices 0 and 1) and a hard-block
        // lambda. No location permission is granted yet.
        val manager = GeofenceManager(app, SafetyStateAction(safety, 0), SafetyStateAction(safety, 1)) { safety.triggerHardBlock() }
        manager.startMonitoring()
        shadowOf(Looper.getMainLooper()).idle()
        // The first failed attempt already counts as retry 1 and leaves monitoring off.
        assertEquals(false to 1, manager.isMonitoring to manager.retryCount)
        // Four 30 s steps give 120 s of looper time, yet the count stops at 3, so retries are
        // capped rather than repeated for every step.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) }
        assertEquals(false to 3, manager.isMonitoring to manager.retryCount)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh start after the grant succeeds and resets the retry count to 0.
        manager.startMonitoring()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true to 0, manager.isMonitoring to manager.retryCount)
    }

    @Test
    fun aLostToolRaisesTheHardBlockWithItsPlace() {
        moveTo(55.75, 37.61)
        // ActivityActions with index 0 receives the tool name. The result is a pause, an alert
        // carrying that name and a TOOL_LOST audit event.
        ActivityActions(startMainActivity(behindChecks = true), 0).invoke("Сварочный аппарат")
        assertEquals(true, safety.paused.value)
        assertEquals("Сварочный аппарат", safety.alert.value?.toolName)
        assertTrue(AuditLog(app).readEvents().toString().contains("TOOL_LOST"))
    }

    @Test
    fun aFallOverFiveGLocksTheApp() {
        // The sensor is added before the activity starts so that the activity and shake's
        // getDefaultSensor can both find it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val activity = startMainActivity(behindChecks = true)
        // Setting the flag true first lets the lock be seen as the flag turning false.
        activity.startupState.value.testUnlocked.value = true
        shake(5f) // 8.7 m/s², at rest: nothing happens
        assertTrue(activity.startupState.value.testUnlocked.value)
        shake(30f) // 52 m/s² > 5 g
        assertFalse(activity.startupState.value.testUnlocked.value)
        // The lock is also written to the "license" prefs. The default of true in this read means
        // a missing key fails the check.
        assertFalse(app.getSharedPreferences("license", 0).getBoolean("test_unlocked", true))
        assertTrue(AuditLog(app).readEvents().toString().contains("FALL_DETECTED"))
        // The recreation is posted to the main looper, and idling runs it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed) // recreated: the new instance starts locked
    }

    @Test
    fun anUncaughtExceptionIsKeptInCrashLastTxt() {
        // Starting the activity installs CrashHandler as the default handler, which the next line
        // checks.
        startMainActivity(behindChecks = true)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // The cause carries 15 frames, m0 to m14. The asserts require m0 through m9 and no m10, so
        // at most ten cause frames are written.
        val cause = RuntimeException("sensor").apply { stackTrace = Array(15) { StackTraceElement("C", "m$it", "C.kt", it) } }
        // The handler is invoked directly rather than by throwing, so the test thread keeps
        // running and can read the file.
        CrashHandler(app, null).uncaughtException(Thread.currentThread(), IllegalStateException("boom", cause))
        val text = File(app.getExternalFilesDir(null), "crash_last.txt").readText()
        assertTrue(text, text.startsWith("Thread: ${Thread.currentThread().name}\njava.lang.IllegalStateException: boom"))
        assertTrue(text, text.contains("Caused by: java.lang.RuntimeException: sensor\n  at C.m0(C.kt:0)") && text.contains("C.m9(") && !text.contains("C.m10("))
    }

    @Test
    fun aToolReportedLostElsewhereBlocksTheTask() {
        // nanoTime keeps the token distinct on every run.
        val token = "theft-${System.nanoTime()}"
        SecurePrefs(app, "auth_session").writeValue("token", token)
        CachedUrl.cachedUrl = token // restored before the monitor's first fetch
        val tools = "https://fieldwork.example/api/v1/tools"
        // Two tools are bound and only the second is marked lost. That is why tools has two
        // entries while lostTools holds only the second tool's id.
        ru.prrsi.montazhnik.backend.Backend.send("POST", "$tools/bind", org.json.JSONObject().put("name", "Рефлектометр").put("mac", "00:1E:C0:AA:BB:01"), token)
        val splicer = ru.prrsi.montazhnik.backend.Backend.send("POST", "$tools/bind", org.json.JSONObject().put("name", "Сварочный аппарат").put("mac", "00:1E:C0:AA:BB:02"), token).second
        ru.prrsi.montazhnik.backend.Backend.send("POST", "$tools/${splicer.getString("id")}/lost", org.json.JSONObject(), token) // its tag reported lost
        // Unpausing first proves that the pause asserted later comes from the monitor.
        safety.paused.value = false
        val activity = startMainActivity(behindChecks = true)
        val monitor = activity.antiTheft!!
        // The loop polls on wall-clock time because the fetch runs off the main thread. It idles
        // the main looper between sleeps and allows three 5 s cycles before giving up.
        val end = System.currentTimeMillis() + 15_000 // the watch loop looks every 5 s
        while (monitor.lostTools.value.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() // the block the monitor then posts to the main thread
        assertEquals(true, safety.paused.value)
        assertEquals("Сварочный аппарат", safety.alert.value?.toolName)
        assertEquals(listOf(splicer.getString("id")), monitor.lostTools.value)
        assertEquals(2, monitor.tools.value.size)
        assertTrue(AuditLog(app).readEvents().toString().contains("TOOL_LOST"))
        // The screen must show both the paused status and the lost-tool line together.
        val home = activity.composeHost!!.apply { settle() }.allText().joinToString(" | ")
        assertTrue(home, home.contains("Приостановлена до возвращения инженера") && home.contains("ПОТЕРЯН: Сварочный аппарат"))
    }

    @Test
    fun outOfTheZoneTheHomeScreenShowsTheBannerAndTheBlock() {
        // The permission, a session token and the starting fix are all set before the activity
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SecurePrefs(app, "auth_session").writeValue("token", "t1")
        moveTo(55.7558, 37.6173)
        val host = startMainActivity(behindChecks = true).composeHost!!
        // The test waits for the home list to appear first, so the missing banner is not checked
        // against a screen that has not drawn yet.
        host.pumpUntil { host.allText().joinToString().contains("Стек заявок") }
        assertFalse(host.allText().joinToString().contains("Вы вне зоны работ"))
        moveTo(55.7658, 37.6173) // ~1.1 km away
        val home = host.apply { settle() }.allText().joinToString(" | ")
        // Leaving the zone shows the banner with its 60-minute dispatcher note and pauses the
        // task.
        assertTrue(home, home.contains("Вы вне зоны работ") && home.contains("Через 60 мин будет оповещён диспетчер."))
        assertTrue(home, home.contains("Приостановлена до возвращения инженера"))
        // Coming back inside removes the banner after the next settle.
        moveTo(55.7559, 37.6174)
        assertFalse(host.apply { settle() }.allText().joinToString().contains("Вы вне зоны работ"))
    }
}

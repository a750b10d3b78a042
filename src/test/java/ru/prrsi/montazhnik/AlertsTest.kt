package ru.prrsi.montazhnik

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import app.field.CriticalAlertManager
import app.field.SafetyState
import app.fieldwork.CriticalAlert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 12, I1-I3: critical alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val app = RuntimeEnvironment.getApplication().also { AndroidKeyStoreStandIn.install() }
    private val alert = CriticalAlert("al-1", "org-1", "Гроза", "Спуститесь с опоры", "critical", "active", "2026-05-01T10:00:00Z", null)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @After fun clear() { SafetyState.DEFAULT.pendingAction.value = null; SafetyState.DEFAULT.active.value = true }

    @Test
    fun aCriticalAlertVibratesNotifiesAndCoversTheApp() {
        CriticalAlertManager.silent(CriticalAlertManager(app), alert)
        val n = notifications.getNotification(1001)
        assertEquals("⚠ Гроза", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("critical_alerts", n.channelId)
        assertEquals(listOf(0L, 400, 200, 400, 200, 800), vibrator.pattern.toList())
        SafetyState.DEFAULT.pendingAction.value = alert
        val text = startMainActivity(behindChecks = true).composeHost!!.allText()
        assertTrue(text.toString(), text.contains("⚠ Гроза") && text.contains("Спуститесь с опоры"))
    }

    @Test
    fun theQuietZoneShortensTheVibrationOnlyInsideTheWorkZone() {
        app.getSharedPreferences("settings", 0).edit().putBoolean("quiet_zone", true).commit()
        val manager = CriticalAlertManager(app)
        CriticalAlertManager.silent(manager, alert)
        assertEquals(listOf(0L, 150, 100), vibrator.pattern.toList())
        SafetyState.DEFAULT.active.value = false // out of the zone
        CriticalAlertManager.silent(manager, alert)
        assertEquals(6, vibrator.pattern.size)
    }
}

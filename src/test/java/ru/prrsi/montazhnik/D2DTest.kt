/*
 * Drives the D2D screen under Robolectric and checks which transport it reports for each mix of
 * the Wi-Fi Aware and Wi-Fi Direct system features. openD2d stores a token, starts the main
 * activity behind its checks, searches the home sections for the tile, taps it and waits for
 * "Канал связи". Each test sets the features before opening the screen. Together the three tests
 * fix the order NAN, then WIFI_DIRECT, then BLE_LONG_RANGE when neither Wi-Fi feature is present.
 */
package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import app.field.SecurePrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** D2D capability probe (E14): the home tile, the transport chosen from the device's features, Refresh. */
@RunWith(RobolectricTestRunner::class)
class D2DTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openD2d(): ComposeHost {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.text().contains("Стек заявок") }
        assertTrue(host.typeInto("Поиск по разделам", "D2D"))
        assertTrue(host.tapScrolling("Связь D2D"))
        host.pumpUntil { host.text().contains("Канал связи") }
        return host
    }

    /**
     * Joins every visible string with " | ", so a failed assertion prints the whole screen as its
     * message.
     */
    private fun ComposeHost.text() = allText().joinToString(" | ")

    private fun features(aware: Boolean, direct: Boolean) {
        shadowOf(app.packageManager).setSystemFeature("android.hardware.wifi.aware", aware)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.wifi.direct", direct)
    }

    @Test
    fun tileShowsTheBestTransportAndRefreshKeepsIt() {
        features(aware = false, direct = true)
        val host = openD2d()
        assertTrue(host.text(), host.text().contains("Доступен: WIFI_DIRECT") && host.text().contains("Поддерживается"))
        // After Обновить the same WIFI_DIRECT line is expected, because the device features stay
        // as set.
        assertTrue(host.tapScrolling("Обновить"))
        assertTrue(host.text(), host.text().contains("Доступен: WIFI_DIRECT"))
    }

    @Test
    fun wifiAwareComesBeforeWifiDirect() {
        features(aware = true, direct = true)
        assertTrue(openD2d().text().contains("Доступен: NAN"))
    }

    @Test
    fun withoutWifiFeaturesOnlyBleLongRangeIsLeft() {
        features(aware = false, direct = false)
        val host = openD2d()
        assertTrue(host.text(), host.text().contains("Доступен: BLE_LONG_RANGE"))
    }
}

/*
 * Robolectric tests for the acoustic noise screen. They set the level through Microphone.amplitude
 * and check the dB readout and verdict, the send on stop, and the denied-permission path. The
 * amplitude and the session token are static, so both are cleared after each test.
 */
package ru.prrsi.montazhnik.fibre

import app.fieldwork.CachedUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prrsi.montazhnik.devices.Microphone
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling

/** Acoustic noise meter (F12) and sending its measurement (F13). */
@RunWith(RobolectricTestRunner::class)
class AcousticTest {
    @After fun quiet() { Microphone.amplitude = 0; CachedUrl.cachedUrl = null }

    @Test
    fun levelsFollowTheMicrophoneAndStopSendsTheLastOne() {
        // Signs in and returns a reader for the dispatcher's counts, which is queried after the
        // stop.
        val stage2 = signInDispatcherReporting()
        Microphone.allow()
        Microphone.amplitude = 3000                      // 20·log10(3000) ≈ 69.5 dB
        val host = openRoute("acoustic").composeHost!!
        assertTrue(host.tapScrolling("Начать прослушивание"))
        host.pumpUntil { host.text().contains("69.5 дБ") }
        assertTrue(host.text(), host.text().contains("Норма"))
        // 32767, the largest 16-bit sample, gives 20·log10(32767) ≈ 90.3 dB.
        Microphone.amplitude = 32767                     // ≈ 90.3 dB
        host.pumpUntil { host.text().contains("90.3 дБ") }
        assertTrue(host.text().contains("Критичный шум — используйте защиту слуха"))
        assertTrue(host.tapScrolling("Остановить"))
        // Stopping sends the last level, so the dispatcher's acoustic count becomes 1.
        host.pumpUntil { host.text().contains("Замер отправлен диспетчеру") }
        assertEquals(1, stage2().getInt("acoustic"))
        assertTrue(host.text().contains("Начать прослушивание"))
    }

    @Test
    fun withoutSignInTheSendFailsAndSaysNotSent() {
        // Without a token the send on stop fails.
        app.fieldwork.CachedUrl.cachedUrl = null          // no session token left by an earlier test
        Microphone.allow()
        // 38.1 dB is low enough for the "suspiciously quiet" verdict rather than the normal one.
        Microphone.amplitude = 80                        // ≈ 38.1 dB
        val host = openRoute("acoustic").composeHost!!
        assertTrue(host.tapScrolling("Начать прослушивание"))
        host.pumpUntil { host.text().contains("38.1 дБ") }
        assertTrue(host.text().contains("Подозрительно тихо — проверьте микрофон"))
        assertTrue(host.tapScrolling("Остановить"))
        host.pumpUntil { host.text().contains("Замер не отправлен") }
    }

    @Test
    fun deniedMicrophoneAsksAndThenReportsNoAccess() {
        val activity = openRoute("acoustic")
        val host = activity.composeHost!!
        assertTrue(host.tapScrolling("Начать прослушивание"))
        // −1 is PackageManager.PERMISSION_DENIED. Delivering it for RECORD_AUDIO answers the
        // screen's own permission request.
        activity.onRequestPermissionsResult(2003, arrayOf(android.Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        host.pumpUntil { host.text().contains("Нет доступа к микрофону — включите в настройках") }
        // No level was measured, so the readout stays at 0.0 дБ.
        assertTrue(host.text().contains("0.0 дБ"))
    }
}

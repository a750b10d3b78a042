/*
 * Robolectric checks of what MainActivity shows on start. With behindChecks false the start ends
 * on the blocking signature screen. Behind the checks the launch screen appears and its website
 * button fires an ACTION_VIEW intent. The start also seeds the demo profile, the PIN hash and the
 * entry cache.
 */
package ru.prrsi.montazhnik

import android.content.Intent
import app.miriza.EntryCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PinManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheBlockingSignatureScreen() {
        val host = startMainActivity(behindChecks = false).composeHost!!
        val text = host.allText().joinToString(" | ")
        // The joined screen text is the assertion message, so a failure prints everything that was
        // shown.
        assertTrue(text, text.contains("Не удалось проверить подпись приложения"))
        assertTrue(text, text.contains("Переустановить"))
    }

    @Test
    fun behindTheChecksTheLaunchScreenOpensTheWebsite() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        val text = host.allText().joinToString(" | ")
        assertTrue(text, text.contains("Монтажник Связи") && text.contains("Вход"))
        assertTrue(host.tapScrolling("Веб-сайт"))
        // The view intent is started through the application, whose shadow records it as the next
        // started activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://company.example", started.dataString)
    }

    @Test
    fun behindTheChecksTheStartSeedsTheDemoData() {
        startMainActivity(behindChecks = true)
        val app = RuntimeEnvironment.getApplication()
        val profile = app.getSharedPreferences("user_profile", 0)
        assertEquals("Сергей Иванов", profile.getString("name", null))
        assertEquals(1250, profile.getInt("tech_points", 0))
        // The default PIN is stored as PinManager.hash of the digits, not as the digits
        // themselves.
        assertEquals(PinManager.hash("0000"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
        // Only the six named keys are counted, so any other entries in EntryCache leave the count
        // unchanged.
        assertEquals(6, EntryCache.entries.keys.count { it in setOf("splice_analyzer_cpu", "splice_analyzer_npu_stub", "drone_inspector", "robot_manipulator", "vehicle_brigade", "aia_sinok_core") })
    }
}

package ru.prrsi.montazhnik

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheBlockingSignatureScreen() {
        val host = startMainActivity(behindChecks = false).composeHost!!
        val text = host.allText().joinToString(" | ")
        assertTrue(text, text.contains("Не удалось проверить подпись приложения"))
        assertTrue(text, text.contains("Переустановить"))
    }

    @Test
    fun behindTheChecksTheLaunchScreenOpensTheWebsite() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        val text = host.allText().joinToString(" | ")
        assertTrue(text, text.contains("Монтажник Связи") && text.contains("Вход"))
        assertTrue(host.tapScrolling("Веб-сайт"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://company.example", started.dataString)
    }
}

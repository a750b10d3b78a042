package ru.prrsi.montazhnik

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ComposeHost
import app.field.CacheFolder
import app.field.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PinManager

/** Starts the app behind its checks and says [route]: the start route that AppNavHost then opens. */
fun openByVoice(route: String, shows: String): ComposeHost =
    sayRoute(startMainActivity(behindChecks = true), route).also { host -> host.pumpUntil { host.allText().contains(shows) } }

fun sayRoute(activity: MainActivity, route: String): ComposeHost {
    activity.startSpeechRecognition()
    val asked = shadowOf(activity).nextStartedActivityForResult.intent
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(route)))
    return activity.composeHost!!
}

/** B6, B14: the PIN lock (reached as the start route that a voice command names) and its wipe. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openLock(): ComposeHost {
        PinManager(app).ensurePin()
        return openByVoice("lock", "Приложение заблокировано")
    }

    /** Taps the dial keys of [digits] (keys whose whole text is the digit). */
    private fun ComposeHost.dial(digits: String) = digits.forEach { d ->
        tap(nodes().first { textOf(it) == d.toString() }.boundsInRoot.center)
        pump(3)
    }

    @Test
    fun changesTheDefaultPin() {
        val host = openLock()
        assertTrue(host.allText().any { it.contains("по умолчанию (0000)") })
        host.tapScrolling("Сменить PIN")
        host.dial("0000")
        assertTrue(host.allText().contains("Новый PIN-код"))
        host.dial("1234")
        host.dial("1243")
        assertTrue(host.allText().contains("Неверный PIN-код"))
        host.dial("1234")
        assertEquals(PinManager.hash("1234"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
    }

    @Test
    fun theRightPinUnlocksToHome() {
        val host = openLock()
        host.dial("0000")
        // Home in place of the lock (the lock's exit fades out meanwhile).
        host.pumpUntil { host.allText().let { t -> t.any { it.startsWith("Стек заявок") } && "Приложение заблокировано" !in t } }
    }

    @Test
    fun fiveWrongPinsWipeLocalFiles() {
        val host = openLock()
        val file = StorageManager(app).dirFor(CacheFolder.CORE).apply { mkdirs() }.resolve("route.json").apply { writeText("{}") }
        repeat(4) { host.dial("1111") }
        assertTrue(host.allText().contains("Неверный PIN-код"))
        assertTrue(file.exists())
        host.dial("1111")
        assertFalse(file.exists())
        assertEquals(5, app.getSharedPreferences("pin_lock", 0).getInt("failures", 0))
    }
}

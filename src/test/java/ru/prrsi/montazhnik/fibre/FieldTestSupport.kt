package ru.prrsi.montazhnik.fibre

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.getOrNull
import app.fieldwork.CachedUrl
import org.json.JSONObject
import ru.prrsi.montazhnik.backend.Backend
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.pump
import ru.prrsi.montazhnik.startMainActivity

/**
 * Answers the app's speech recognition (the mic button's path) with [words]: MainActivity hands the
 * result to the navigation host as its start route, which opens the route of that name.
 */
fun MainActivity.say(words: String) {
    ru.prrsi.montazhnik.AndroidKeyStoreStandIn.install()   // the screens' secure preferences need a key store
    startSpeechRecognition()
    val request = shadowOf(this).nextStartedActivityForResult
    val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words))
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
    composeHost!!.pump(10)
}

/** The app behind its startup checks, opened on [route] by voice. */
fun openRoute(route: String): MainActivity {
    ru.prrsi.montazhnik.AndroidKeyStoreStandIn.install()
    return startMainActivity(behindChecks = true).also { it.say(route) }
}

/** Stands in for the phone's GPS: the last known position the app reads (LastKnownLocation). */
fun lastKnownPosition(lat: Double, lon: Double) {
    ru.prrsi.montazhnik.AndroidKeyStoreStandIn.install()
    app.field.SecurePrefs(org.robolectric.RuntimeEnvironment.getApplication(), "last_known")
        .writeValue("position", JSONObject().put("latitude", lat).put("longitude", lon).put("timestampMs", System.currentTimeMillis()).toString())
}

fun ComposeHost.text() = allText().joinToString(" | ")

/**
 * Taps the first node whose text is [text] (or contains it, unless [exact]) once it is scrolled
 * into the window: tapText alone would tap a node below the window's edge, where nothing is.
 */
fun ComposeHost.tapOnScreen(text: String, exact: Boolean = false): Boolean {
    repeat(20) {
        val window = nodes().first().boundsInRoot
        val node = nodes().firstOrNull { n -> textOf(n).let { if (exact) it == text else it.contains(text) } } ?: return false
        // The unclipped place of the node: a node scrolled out of the window has empty clipped bounds.
        val top = node.positionInRoot.y
        val bottom = top + node.size.height
        if (top >= window.top && bottom <= window.bottom) {
            tap(node.boundsInRoot.center)
            pump(10)
            return true
        }
        val dy = (bottom - window.bottom).coerceAtLeast(0f) + (top - window.top).coerceAtMost(0f) + if (top < window.top) -100f else 100f
        nodes().forEach { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollBy)?.action?.invoke(0f, dy) }
        pump(30)   // the scroll is animated
    }
    return false
}

/**
 * Registers a brigade lead (an organisation's admin) on the stand-in server, signs in as the app
 * does (CachedUrl holds the bearer token) and returns a reader of the measurements the dispatcher
 * holds (GET /admin/report, "stage2").
 */
fun signInDispatcherReporting(): () -> JSONObject {
    Backend.start()
    val base = "https://fieldwork.example/api/v1"
    val name = "lead" + System.nanoTime() % 100000
    Backend.send("POST", "$base/auth/register", JSONObject().put("username", name).put("password", "secret1").put("org_name", "ПРРСИ"))
    val token = Backend.send("POST", "$base/auth/login", JSONObject().put("username", name).put("password", "secret1")).second.getString("token")
    CachedUrl.cachedUrl = token
    return { Backend.send("GET", "https://api.example/api/v1/admin/report", token = token).second.getJSONObject("stage2") }
}

package ru.prrsi.montazhnik.fibre

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ComposeHost
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.pump
import ru.prrsi.montazhnik.startMainActivity

/**
 * Answers the app's speech recognition (the mic button's path) with [words]: MainActivity hands the
 * result to the navigation host as its start route, which opens the route of that name.
 */
fun MainActivity.say(words: String) {
    startSpeechRecognition()
    val request = shadowOf(this).nextStartedActivityForResult
    val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words))
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
    composeHost!!.pump(10)
}

/** The app behind its startup checks, opened on [route] by voice. */
fun openRoute(route: String): MainActivity = startMainActivity(behindChecks = true).also { it.say(route) }

fun ComposeHost.text() = allText().joinToString(" | ")

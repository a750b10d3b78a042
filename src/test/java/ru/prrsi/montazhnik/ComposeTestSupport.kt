package ru.prrsi.montazhnik

import android.os.Looper
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import androidx.lifecycle.lifecycleScope
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.backend.Backend
import java.io.File
import java.time.Duration

/** One frame: run what is due on the (paused) Android main looper, then render the scene. */
fun ComposeHost.pump(frames: Int = 3) {
    repeat(frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        render(16).close()
    }
}

/** Pumps frames until nothing is left to recompose or animate (at most [maxFrames]). */
fun ComposeHost.settle(maxFrames: Int = 120) {
    var frames = 0
    do { pump(1) } while (hasInvalidations() && ++frames < maxFrames)
}

/** Pumps frames until [condition] holds (work on other threads runs meanwhile). */
fun ComposeHost.pumpUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out; screen shows ${allText()}" }
        pump(1)
        Thread.sleep(5)
    }
}

/** Taps the first node showing [text], scrolling the scrollable parts until it shows on the screen. */
fun ComposeHost.tapScrolling(text: String): Boolean {
    repeat(15) {
        val node = nodes().let { all -> all.firstOrNull { textOf(it) == text } ?: all.firstOrNull { textOf(it).contains(text) } }
        // A node laid out below (or above) the visible part: its centre, unclipped, lies outside its clipped bounds.
        val centre = node?.let { it.positionInRoot.y + it.size.height / 2f }
        val shown = centre == null || (centre >= node.boundsInRoot.top && centre <= node.boundsInRoot.bottom && node.boundsInRoot.height > 0f)
        if (shown && tapText(text)) { pump(10); return true }
        val by = if (centre == null) 600f else (centre - heightPx / 2f).coerceIn(-600f, 600f)
        nodes().forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, by) }
        pump(if (centre == null) 2 else 30) // a scroll to a node is animated: let it end before measuring again
    }
    return false
}

/** Sets the text of the editable field whose label or text contains [label]. */
fun ComposeHost.typeInto(label: String, value: String): Boolean {
    val field = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && textOf(n).contains(label) }
        ?: return false
    field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    pump(5)
    return true
}

/** Taps the first node (an icon button) whose content description contains [description]. */
fun ComposeHost.tapIcon(description: String): Boolean {
    val node = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(description) } == true
    } ?: return false
    tap(node.boundsInRoot.center)
    pump(10)
    return true
}

/** Sets the [index]-th slider on screen (0 = the first) to [value] through its SetProgress action, as a drag to it does. */
fun ComposeHost.slide(index: Int, value: Float): Boolean {
    val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }.getOrNull(index) ?: return false
    val done = node.config[SemanticsActions.SetProgress].action?.invoke(value) == true
    pump(5)
    return done
}

/** Drags the node showing [text] 900 px to the right by touch in about [durationMs]; under 100 ms a flick (one move). */
fun ComposeHost.swipeRight(text: String, durationMs: Long): Boolean {
    val start = boundsOfText(text)?.center ?: return false
    val touch = androidx.compose.ui.input.pointer.PointerType.Touch
    scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, start, type = touch)
    val moves = if (durationMs < 100) 1 else 15
    for (step in 1..moves) {
        Thread.sleep(durationMs / moves)
        scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Move, start.copy(x = start.x + step * 900f / moves), type = touch)
        pump(1)
    }
    scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, start.copy(x = start.x + 900f), type = touch)
    pump(10)
    return true
}

/**
 * The system camera answering the app's pending IMAGE_CAPTURE: [photo] written to the request's
 * EXTRA_OUTPUT with RESULT_OK, or (null) cancelled. False when no capture is pending.
 */
fun MainActivity.answerCamera(photo: ByteArray?): Boolean {
    val request = shadowOf(this).nextStartedActivityForResult ?: return false
    val video = request.intent.action == android.provider.MediaStore.ACTION_VIDEO_CAPTURE
    if (request.intent.action != android.provider.MediaStore.ACTION_IMAGE_CAPTURE && !video) return false
    @Suppress("DEPRECATION")
    val out = request.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT) ?: return false
    photo?.let { File(out.path!!).apply { parentFile?.mkdirs() }.writeBytes(it) }
    // A recorded video is read back through its content Uri (the provider's part, played here).
    if (video && photo != null) shadowOf(contentResolver).registerInputStream(out, File(out.path!!).inputStream())
    shadowOf(this).receiveResult(request.intent, if (photo != null) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED, null)
    composeHost!!.pump(10)
    return true
}

/**
 * The gallery answering the app's pending GET_CONTENT pick: [photo] written to a file whose Uri is
 * returned with RESULT_OK, or (null) closed without a photo. False when no pick is pending.
 */
fun MainActivity.answerGallery(photo: ByteArray?): Boolean {
    val request = shadowOf(this).nextStartedActivityForResult ?: return false
    if (request.intent.action != android.content.Intent.ACTION_GET_CONTENT) return false
    val file = photo?.let { File(cacheDir, "gallery_${System.nanoTime()}.jpg").apply { writeBytes(it) } }
    shadowOf(this).receiveResult(request.intent, if (file != null) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED,
        file?.let { android.content.Intent().setData(android.net.Uri.fromFile(it)) })
    composeHost!!.pump(10)
    return true
}

/** A JPEG photo of a label reading [text] (none when blank): the stand-in text reader reads it from its comment segment. */
fun jpegShowing(text: String): ByteArray {
    val bytes = text.toByteArray()
    val comment = if (bytes.isEmpty()) byteArrayOf() else byteArrayOf(-1, -2, ((bytes.size + 2) shr 8).toByte(), (bytes.size + 2).toByte()) + bytes
    return byteArrayOf(-1, -40) + comment + byteArrayOf(-1, -39)
}

/** The activity the last test started (its controller holds the instance a recreate() made): Robolectric keeps it, and its loops, alive into the next test. */
private var lastStarted: org.robolectric.android.controller.ActivityController<MainActivity>? = null

/** Ends the scope of the activity the last test started: its alert poll loop and tool monitor would act on this test's state. */
fun endLastStarted() {
    lastStarted?.get()?.lifecycleScope?.coroutineContext?.get(kotlinx.coroutines.Job)?.let { job ->
        job.cancel()
        val end = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }
    lastStarted = null
}

/** MainActivity started as the launcher starts it; [behindChecks] goes on where onCreate does once the checks pass. */
fun startMainActivity(behindChecks: Boolean): MainActivity {
    endLastStarted()
    Backend.start()
    AndroidKeyStoreStandIn.install()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    lastStarted = controller
    return controller.get().also { goOn(it, behindChecks) }
}

private fun goOn(activity: MainActivity, behindChecks: Boolean) {
    val host = activity.composeHost!!
    if (behindChecks) {
        activity.startApp()
        // StartupTask seeds on Dispatchers.IO, then sets the app's content in place of the blocking screen.
        host.pumpUntil(30_000) { host.allText().none { it.contains("Переустановить") } }
    }
    host.pump(10)
}

/** The activity on screen: after the app's recreate() (language switch, fall lock) the new instance, gone on [behindChecks] as the start was. */
fun MainActivity.followRecreated(behindChecks: Boolean): MainActivity {
    val now = lastStarted?.get()
    if (now == null || now === this || !isDestroyed) return this
    goOn(now, behindChecks)
    return now
}

fun screenshotFile(name: String): File =
    File(System.getProperty("screenshotDir") ?: "target", "screenshots/$name")

/** A voice command: the speech recognizer that MainActivity starts answers [words] (its first result). */
fun MainActivity.say(words: String) {
    startSpeechRecognition()
    val request = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(request.intent, android.app.Activity.RESULT_OK,
        android.content.Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    composeHost!!.pump(10)
}

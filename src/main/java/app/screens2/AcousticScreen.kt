/*
 * Shows a live microphone loudness meter and rates the reading as too loud, normal or suspiciously
 * quiet. The screen keeps the detector, the API client and its mutable state across
 * recompositions, and passes them to the top bar and body composables. startAcousticRecording sets
 * up a MediaRecorder, polls its peak amplitude every 500 ms on the IO dispatcher, and writes the
 * decibel value into detector.level. The screen then collects that flow into its own decibels
 * state, which drives the label and colour.
 */
package app.screens2

import android.media.MediaRecorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.field.AcousticDetector
import app.fieldwork.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.log10

@Composable
fun AcousticScreen(onBack: () -> Unit, english: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The detector is built once per composition and reused on recomposition, so its job and
    // recorder fields keep recording state between frames.
    val detector = remember { AcousticDetector(context, scope) }
    val isRecording = remember { mutableStateOf(false) }
    val decibels = remember { mutableStateOf(0.0) }
    val apiClient = remember { ApiClient() }
    val anomalyMessage = remember { mutableStateOf<String?>(null) }
    val questionnaireMessage = remember { mutableStateOf<String?>(null) }

    // The bands are checked top-down: 90 dB is Critical, 60 dB is Normal, and 40 dB or less is
    // Quiet. The initial value of 0.0 also counts as Quiet, so that label shows before any reading
    // arrives.
    val (levelLabel, levelColor) = when {
        decibels.value >= 85.0 -> (if (english) "Critical noise — use hearing protection" else "Критичный шум — используйте защиту слуха") to MaterialTheme.colorScheme.error
        decibels.value <= 40.0 -> (if (english) "Suspiciously quiet — check the microphone" else "Подозрительно тихо — проверьте микрофон") to Color(0xFFF9A825)
        else -> (if (english) "Normal" else "Норма") to MaterialTheme.colorScheme.primary
    }

    Scaffold(
        topBar = { AcousticTopBar(onBack = onBack, detector = detector) },
        content = { inner ->
            AcousticBodyContent(
                inner = inner,
                context = context,
                scope = scope,
                english = english,
                detector = detector,
                isRecording = isRecording,
                decibels = decibels,
                anomalyMessage = anomalyMessage,
                questionnaireMessage = questionnaireMessage,
                levelLabel = levelLabel,
                levelColor = levelColor,
                apiClient = apiClient,
            )
        },
    )
}

/**
 * A new recorder and polling job are created only when detector.job is null. If they fail to
 * start, the function returns early and leaves isRecording false.
 */
fun startAcousticRecording(
    detector: AcousticDetector,
    scope: CoroutineScope,
    english: Boolean,
    isRecording: MutableState<Boolean>,
    decibels: MutableState<Double>,
    anomalyMessage: MutableState<String?>,
) {
    // если детектор ещё не запущен — создаём и запускаем рекордер
    if (detector.job == null) {
        // Holds the recorder outside the try block so it can be released if prepare() or start()
        // throws partway through setup.
        var created: MediaRecorder? = null
        try {
            val rec =
                @Suppress("DEPRECATION")
                MediaRecorder().also { created = it }.apply {
                    // MediaRecorder expects the source, then the format, then the encoder to be
                    // set before prepare(). Changing this order puts the recorder into an illegal
                    // state.
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioSamplingRate(44_100)
                    setAudioEncodingBitRate(96_000)
                    // Each start writes to the same cache file, overwriting the previous
                    // recording.
                    setOutputFile(detector.context.cacheDir.absolutePath + "/acoustic_tmp.m4a")
                    prepare()
                    start()
                }
            // The recorder and job are stored only after start() succeeds, so a failed start
            // leaves job null and allows a later retry.
            detector.recorder = rec
            detector.job =
                detector.scope.launch(Dispatchers.IO) {
                    // опрос амплитуды рекордера и перевод её в дБ
                    while (true) {
                        try {
                            val amp = rec.maxAmplitude.toDouble()
                            // maxAmplitude is the peak since the previous call. A peak of 1000
                            // gives 20 × 3 = 60 dB, and a zero reading is kept at 0.0 to avoid
                            // taking log10 of zero.
                            val db = if (amp <= 0) 0.0 else 20.0 * log10(amp)
                            detector.level.value = db
                        } catch (_: Exception) {
                        }
                        // This delay sets the sampling window, so each reading reflects roughly
                        // the last half second.
                        kotlinx.coroutines.delay(500)
                    }
                }
        } catch (e: Exception) {
            android.util.Log.e("AcousticDetector", "Acoustic start failed: ${e.message}")
            created?.release()
            anomalyMessage.value =
                if (english) {
                    "Could not start the microphone"
                } else {
                    "Не удалось запустить микрофон"
                }
            return
        }
    }
    isRecording.value = true
    // The collector runs in the screen's coroutine scope, so it stops when the screen leaves
    // composition.
    scope.launch {
        detector.level.collect { decibels.value = it }
    }
}

/*
 * Turns incoming values into UI state updates in one of two modes, fixed by the constructor that
 * was called. Mode 0 takes download progress: while the download runs it writes a size and speed
 * line to statusText. When the download finishes it either shows the error, or marks the model
 * installed and fills the benchmark text and hint. Mode 1 passes a string to
 * MentorScreenComponents.sendMessage together with the shared loading and installed flags.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.miriza.DownloadProgress
import app.miriza.NpuBenchmark
import kotlinx.coroutines.CoroutineScope
import llm.AssistantViewModel

class ModelInstallCallback private constructor(
    val mode: Int,
    val statusText: MutableState<String?>,
    val isLoading: MutableState<Boolean>,
    val isInstalled: MutableState<Boolean>,
    val context: Context?,
    val benchmarkText: MutableState<String?>?,
    val benchmarkHint: MutableState<String?>?,
    val scope: CoroutineScope?,
    val viewModel: AssistantViewModel?,
    val text: State<String?>?,
) : (Any) -> Unit {

    // Ход загрузки модели
    constructor(
        statusText: MutableState<String?>,
        isLoading: MutableState<Boolean>,
        isInstalled: MutableState<Boolean>,
        context: Context,
        benchmarkText: MutableState<String?>,
        benchmarkHint: MutableState<String?>,
    ) : this(0, statusText, isLoading, isInstalled, context, benchmarkText, benchmarkHint, null, null, null)

    // Отправка сообщения
    constructor(
        statusText: MutableState<String?>,
        isLoading: MutableState<Boolean>,
        scope: CoroutineScope,
        isInstalled: MutableState<Boolean>,
        viewModel: AssistantViewModel,
        text: State<String?>,
    ) : this(1, statusText, isLoading, isInstalled, null, null, null, scope, viewModel, text)

    /**
     * The non-null assertions hold for instances built through the two public constructors, since
     * each passes the private primary constructor the fields its own mode reads.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val progress = p1 as DownloadProgress
                if (progress.finished) {
                    val error = progress.error
                    if (error != null) {
                        statusText.value = error
                        isLoading.value = false
                    } else {
                        statusText.value = "Модель установлена."
                        isLoading.value = false
                        isInstalled.value = true
                        // The benchmark runs on the caller's thread before the hint is set, and
                        // the hint is cleared only when the result reports the model as available.
                        val result = NpuBenchmark.measure(context!!)
                        benchmarkText!!.value = result.summary
                        if (!result.modelAvailable) {
                            benchmarkHint!!.value = "Для точного замера установите модель"
                        } else {
                            benchmarkHint!!.value = null
                        }
                    }
                } else {
                    // 1048576 is the number of bytes in a MiB. With 52428800 bytes downloaded and
                    // 157286400 in total, the line reads "Скачано: 50 МБ / 150 МБ", because %.0f
                    // rounds to whole megabytes. A total of 0 or less drops the total part.
                    val downloadedMb = progress.downloadedBytes / 1048576.0
                    val total = progress.totalBytes
                    val totalText = if (total > 0L) " / ${String.format("%.0f", total / 1048576.0)} МБ" else ""
                    val downloadedText = String.format("%.0f", downloadedMb)
                    val speed = progress.speedKbPerSec
                    statusText.value = "Скачано: $downloadedText МБ$totalText · $speed КБ/с"
                }
            }
            else -> MentorScreenComponents.sendMessage(statusText, isLoading, scope!!, isInstalled, viewModel!!, text!!, p1 as String)
        }
    }
}

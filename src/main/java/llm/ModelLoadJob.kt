/*
 * Drives model loading for an AssistantViewModel and reports each stage through uiState. Variant 0
 * copies the bundled model while publishing DownloadingState progress. It sets ErrorState when the
 * copy fails, and otherwise launches variant 1. Variant 1 sets LoadingState and builds the engine
 * through EngineLoader on Dispatchers.IO. It then stores the engine in the view model and sets
 * DefectLoaded, or sets ErrorState on any exception.
 */
package llm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Model loading coroutine job.
 */
class ModelLoadJob(
    private val variant: Int,
    private val viewModel: AssistantViewModel,
) {

    suspend operator fun invoke() {
        when (variant) {
            // ── 0: unpack the bundled model, then load it ────────────────
            0 -> {
                val store = viewModel.store
                val mutableState = viewModel.uiState
                if (!store.isAssetModelPresent) {
                    mutableState.value = IdleState
                    return
                }
                mutableState.value = DownloadingState(0f)
                // Each value reported by copyBundledModel becomes a fresh DownloadingState,
                // continuing from the 0f set above.
                val onProgress = { v: Float -> viewModel.uiState.value = DownloadingState(v) }
                val ok = store.copyBundledModel(onProgress)
                if (!ok) {
                    mutableState.value = ErrorState("Ошибка распаковки встроенной модели ИИ")
                    return
                }
                viewModel.viewModelScope.launch {
                    ModelLoadJob(1, viewModel)()
                }
            }
            // ── 1: load the engine ───────────────────────────────────────
            else -> {
                val mutableState = viewModel.uiState
                mutableState.value = LoadingState
                try {
                    val innerJob = EngineLoader(2, viewModel)
                    // The cast is needed because EngineLoader.invoke returns Any.
                    val engine = withContext(Dispatchers.IO) { innerJob() } as LlmEngine
                    viewModel.engine = engine
                    mutableState.value = DefectLoaded
                } catch (e: Exception) {
                    mutableState.value = ErrorState(e.message ?: "Failed to load model")
                }
            }
        }
    }
}

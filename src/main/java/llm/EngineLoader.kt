/*
 * Runs one of three model steps for an AssistantViewModel, chosen by variant. Variant 1 only sets
 * uiState from whether a large enough model file exists. Variant 0 launches a ModelLoadJob in
 * viewModelScope, either to load the existing file or to unpack the bundled copy first, and sets
 * IdleState when neither exists. Any other variant builds a MediaPipe LlmInference from the model
 * path and returns it wrapped in an LlmEngine, throwing when creation fails; ModelLoadJob runs
 * this on Dispatchers.IO.
 */
package llm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.mediapipe.tasks.genai.llminference.LlmInference
import kotlinx.coroutines.launch

/**
 * Checks if model files exist, loads the engine.
 */
internal class EngineLoader(
    private val variant: Int,
    private val viewModel: AssistantViewModel,
) {

    suspend operator fun invoke(): Any {
        when (variant) {
            // ── 0: load the model, unpacking the bundled copy first if needed
            0 -> {
                val store = viewModel.store
                val modelFile = store.findModelFile()
                // A model file of at least 500 MB counts as present.
                if (modelFile.exists() && modelFile.length() >= 524288000L) {
                    // The load is launched rather than awaited, so invoke returns before the
                    // engine exists and progress is visible only through uiState.
                    viewModel.viewModelScope.launch {
                        ModelLoadJob(1, viewModel)()
                    }
                } else if (store.isAssetModelPresent) {
                    viewModel.viewModelScope.launch {
                        ModelLoadJob(0, viewModel)()
                    }
                } else {
                    viewModel.uiState.value = IdleState
                }
            }
            // ── 1: initial state check ───────────────────────────────────
            1 -> {
                val store = viewModel.store
                val state = viewModel.uiState
                val modelFile = store.findModelFile()
                // 524288000 bytes is 500 × 1024 × 1024; a file this large only sets DefectLoaded
                // here, without creating an engine.
                if (modelFile.exists() && modelFile.length() >= 524288000L) {
                    state.value = DefectLoaded
                } else if (store.isAssetModelPresent) {
                    state.value = IdleState
                } else {
                    state.value = IdleState
                }
            }
            // ── 2: create the engine (run on the IO dispatcher) ──────────
            else -> {
                val store = viewModel.store
                val context = viewModel.context
                val modelPath: String? = store.findModelFile().absolutePath
                var ok = false
                val task = LlmEngine()
                synchronized(task) {
                    if (!task.ready) {
                        try {
                            // Generation settings are at most 512 tokens, top-k over 40 candidates
                            // and temperature 0.7.
                            val options = LlmInference.LlmInferenceOptions.builder()
                                .setModelPath(modelPath)
                                .setMaxTokens(512)
                                .setTopK(40)
                                .setTemperature(0.7f)
                                .build()
                            task.inference = LlmInference.createFromOptions(context, options)
                            task.ready = true
                            ok = true
                            Log.i("LlmEngine", "MediaPipe LLM model loaded successfully from $modelPath")
                        } catch (e: Exception) {
                            Log.e("LlmEngine", "Failed to load MediaPipe model: ${e.message}", e)
                            // After a failure the engine is closed, leaving ready false and
                            // inference null, and ok stays false so the exception below is thrown.
                            task.close()
                        }
                    } else {
                        ok = true
                    }
                }
                return if (ok) task else throw IllegalStateException("Не удалось инициализировать MediaPipe LLM")
            }
        }
        // Variants 0 and 1 return Unit; only the engine branch returns a value.
        return Unit
    }
}

/*
 * Wraps a MediaPipe LlmInference engine built once from a model file path and exposes it through
 * AnalysisModel. The constructor rejects a missing file with IllegalStateException, fixes the
 * sampling options and loads the engine; generateResponse and name only read that state
 * afterwards.
 */
package llm

import android.content.Context
import android.util.Log
import com.google.mediapipe.tasks.genai.llminference.LlmInference
import java.io.File

/**
 * Локальная LLM через MediaPipe Tasks Generative AI.
 * Модель берётся из переданного локального пути, загрузки в коде нет.
 */
class MediaPipeLlm(context: Context, modelPath: String) : AnalysisModel {

    companion object

    private val inference: LlmInference
    private val description: String

    init {
        val file = File(modelPath)
        if (!file.exists()) {
            throw IllegalStateException("Model not found: $modelPath")
        }

        val options = LlmInference.LlmInferenceOptions.builder()
            .setModelPath(modelPath)
            .setMaxTokens(256)
            .setTopK(40)
            .setTemperature(0.3f)
            .setRandomSeed(42)       // для воспроизводимости
            .build()

        // Создаётся один раз при инициализации
        inference = LlmInference.createFromOptions(context, options)
        Log.i("TfliteInterpreter", "MediaPipe LLM loaded: ${file.name} (${file.length() / (1024*1024)} МБ)")
        // Integer megabytes, e.g. 600,000,000 bytes / 1,048,576 = 572.
        description = "MediaPipe LLM (${File(modelPath).length() / (1024*1024)} МБ)"
    }

    override fun generateResponse(prompt: String): String = inference.generateResponse(prompt)

    override val name: String get() = description
}

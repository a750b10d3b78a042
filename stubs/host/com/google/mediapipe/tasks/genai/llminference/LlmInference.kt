package com.google.mediapipe.tasks.genai.llminference

import android.content.Context
import java.io.File

/*
 * Stand-in for MediaPipe tasks-genai LlmInference (not on Maven Central), called members only.
 * No model is fetched and no native inference runs here: createFromOptions fails as the real
 * one does when the model file is missing, and generateResponse fails (no native engine), so the
 * app's offline paths answer.
 */
class LlmInference private constructor(val options: LlmInferenceOptions) : AutoCloseable {

    fun generateResponse(prompt: String): String =
        throw IllegalStateException("MediaPipe LLM native engine is not available on this host")

    override fun close() {}

    class LlmInferenceOptions private constructor(
        val modelPath: String?,
        val maxTokens: Int,
        val topK: Int,
        val temperature: Float,
        val randomSeed: Int,
    ) {
        class Builder internal constructor() {
            private var modelPath: String? = null
            private var maxTokens = 512
            private var topK = 40
            private var temperature = 0.8f
            private var randomSeed = 0
            fun setModelPath(path: String?) = apply { modelPath = path }
            fun setMaxTokens(value: Int) = apply { maxTokens = value }
            fun setTopK(value: Int) = apply { topK = value }
            fun setTemperature(value: Float) = apply { temperature = value }
            fun setRandomSeed(value: Int) = apply { randomSeed = value }
            fun build() = LlmInferenceOptions(modelPath, maxTokens, topK, temperature, randomSeed)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun createFromOptions(context: Context, options: LlmInferenceOptions): LlmInference {
            val path = options.modelPath
            if (path == null || !File(path).isFile) throw IllegalStateException("Model file not found: $path")
            return LlmInference(options)
        }
    }
}

package llm

import android.util.Log
import com.google.mediapipe.tasks.genai.llminference.LlmInference

/**
 * Manages MediaPipe LLM engine lifecycle and inference.
 * Uses a synchronized ready flag to safely coordinate between loading and closing.
 */
class LlmEngine {
    var inference: LlmInference? = null
    var ready = false

    fun generate(prompt: String): String {
        // The lock is held across generateResponse, so close() waits until an in-flight generation
        // finishes.
        synchronized(this) {
            if (!ready) return ""
            val engine = inference ?: return ""
            return try {
                engine.generateResponse(prompt)
            } catch (e: Exception) {
                Log.e("LlmEngine", "Error generating response: ${e.message}", e)
                ""
            }
        }
    }

    @Synchronized
    fun close() {
        // Close failures are dropped so the fields below are always reset.
        try { inference?.close() } catch (e: Exception) {}
        inference = null
        ready = false
    }
}

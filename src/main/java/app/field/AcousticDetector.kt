package app.field

import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Microphone noise level in dB (relative to full scale). startAcousticRecording starts the
 * recorder and the amplitude polling that fills [level]; stop ends both.
 */
class AcousticDetector(internal val context: Context, internal val scope: CoroutineScope) {

    /** The latest level in dB; 0.0 before the first reading. */
    val level = MutableStateFlow(0.0)
    internal var job: Job? = null
    internal var recorder: MediaRecorder? = null

    /** The level last read, the value a stopped measurement reports. */
    val lastLevelDb: Double get() = level.value

    fun stop() {
        job?.cancel()
        job = null
        try { recorder?.stop() } catch (_: Exception) {}
        try { recorder?.release() } catch (_: Exception) {}
        recorder = null
        Log.i(TAG, "Acoustic stopped")
    }

    companion object {
        private const val TAG = "AcousticDetector"
    }
}

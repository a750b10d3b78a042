package app.field

import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AcousticDetector(private val context: Context, private val scope: CoroutineScope) {

    @Volatile
    var level: Double = 0.0
        private set
    private var job: Job? = null
    private var recorder: MediaRecorder? = null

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

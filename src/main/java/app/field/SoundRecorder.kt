/*
 * Holds the AudioRecord that SoundListener sets, plus the capture rate in Hz.
 */
package app.field

import android.content.Context
import android.media.AudioRecord
import kotlinx.coroutines.Job

class SoundRecorder(context: Context) {
    companion object { const val SAMPLE_RATE = 44_100 }

    var recorder: AudioRecord? = null
    var job: Job? = null

    fun release() {
        // Each step has its own try, so a failed stop still releases and clears the recorder.
        try { recorder?.stop() } catch (_: Throwable) {}
        try { recorder?.release() } catch (_: Throwable) {}
        recorder = null
    }
}

/*
 * Listens to the microphone in a coroutine and turns each loud burst into a WeldVerdict passed to
 * the callback. listen opens a mono 16-bit AudioRecord at SoundRecorder.SAMPLE_RATE and stores it
 * on the SoundRecorder so release can stop it. It then reads buffers of up to 512 samples, pausing
 * 5 ms between reads, until the scope is cancelled. Each buffer's level marks the start and end of
 * an arc and flags click spikes. SoundRecorder.release runs in finally however listen ends.
 */
package app.field

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.abs

class SoundListener(private val callback: (WeldVerdict) -> Unit, private val mInstance: SoundRecorder) {
    suspend fun CoroutineScope.listen() {
        try {
            val bufferSize = AudioRecord.getMinBufferSize(
                SoundRecorder.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
            )
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SoundRecorder.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                maxOf(bufferSize, 1024),
            )
            if (record.state == AudioRecord.STATE_INITIALIZED) {
                mInstance.recorder = record
                record.startRecording()
                val buf = ShortArray(512)
                var arcStartMs = -1L
                var arcEndMs = -1L
                var hasExtremeSpike = false
                var noiseFloor = 0.0
                while (isActive) {
                    val read = record.read(buf, 0, buf.size)
                    if (read > 0) {
                        var sum = 0.0
                        var j = 0
                        while (j < read) {
                            sum += abs(buf[j].toDouble())
                            j++
                        }
                        // This is the mean absolute sample value, not a root mean square: samples
                        // 1000 and -3000 give 2000.
                        val rms = sum / read
                        val now = System.currentTimeMillis()
                        // A sharp jump over the previous level points to a click
                        if (rms > noiseFloor * 3.0 && rms > 4000.0) hasExtremeSpike = true
                        // Buffers above 800 count as arc; the first sets the start, and each one
                        // moves the end forward.
                        if (rms > 800.0) {
                            if (arcStartMs < 0) arcStartMs = now
                            arcEndMs = now
                        } else if (arcStartMs >= 0) {
                            // The arc ended: judge it by the time between the first and last loud buffer
                            val duration = arcEndMs - arcStartMs
                            val isAnomaly = hasExtremeSpike || duration < 300L || duration > 3000L
                            // The spike check comes first, so a click during a 5000 ms arc reports
                            // only the click message.
                            val comment = when {
                                hasExtremeSpike -> "Качество скола сомнительно (щелчок). Переделать волокно."
                                duration < 300L -> "Дуга слишком короткая (${duration} мс). Проверьте электроды."
                                duration > 3000L -> "Дуга слишком длинная (${duration} мс). Аномалия разряда."
                                else -> "Сварка в норме (${duration} мс)."
                            }
                            callback(WeldVerdict(hasExtremeSpike, duration, isAnomaly, comment))
                            // The arc state is reset for the next weld, but noiseFloor carries
                            // over.
                            arcStartMs = -1L
                            arcEndMs = -1L
                            hasExtremeSpike = false
                        }
                        noiseFloor = rms
                    }
                    // The delay lets other coroutines run and is also where cancellation takes
                    // effect.
                    kotlinx.coroutines.delay(5)
                }
            } else {
                // If the recorder failed to initialise, it is released here and the callback gets
                // one anomaly verdict.
                record.release()
                callback(WeldVerdict(false, 0L, true, "Микрофон недоступен"))
                return
            }
        } catch (e: Exception) {
            Log.w("WeldSoundMonitor", "listen failed: ${e.message}")
        } finally {
            mInstance.release()
        }
    }
}

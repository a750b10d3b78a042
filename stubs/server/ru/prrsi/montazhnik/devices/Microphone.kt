package ru.prrsi.montazhnik.devices

import android.Manifest
import android.media.MediaRecorder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Stands in for the phone's microphone on the test host (Robolectric): [amplitude] is the peak a
 * MediaRecorder reports (getMaxAmplitude, 0..32767), and [play] feeds AudioRecord 16-bit samples
 * of a sound given as (milliseconds, level) steps, each sample ± the level, after which it is
 * quiet. [allow] grants the app RECORD_AUDIO.
 */
object Microphone {
    @Volatile var amplitude: Int = 0

    fun allow() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    fun play(vararg steps: Pair<Long, Int>) {
        var started = -1L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                val now = System.currentTimeMillis()
                if (started < 0) started = now
                val elapsed = now - started
                var end = 0L
                val level = steps.firstOrNull { (ms, _) -> end += ms; elapsed < end }?.second ?: 0
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (if (i % 2 == 0) level else -level).toShort()
                return sizeInShorts
            }
        })
    }

    /** MediaRecorder's peak amplitude comes from [amplitude] (registered in robolectric.properties). */
    @Implements(MediaRecorder::class)
    class ShadowMicRecorder : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = amplitude
    }
}

package ru.prrsi.montazhnik.devices

import android.Manifest
import android.media.AudioRecord
import android.media.MediaRecorder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaRecorder
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the phone's microphone on the test host (Robolectric): [amplitude] is the peak a
 * MediaRecorder reports (getMaxAmplitude, 0..32767), and [play] feeds AudioRecord 16-bit samples
 * of a sound given as (milliseconds, level) steps, each sample ± the level, after which it is
 * quiet, timed from the recorder's first read. [allow] grants the app RECORD_AUDIO.
 */
object Microphone {
    @Volatile var amplitude: Int = 0

    fun allow() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /** Every AudioRecord that has listened so far; one left running by an earlier screen hears silence. */
    private val known = Collections.newSetFromMap(WeakHashMap<AudioRecord, Boolean>())

    fun play(vararg steps: Pair<Long, Int>) {
        val before = synchronized(known) { known.toSet() }
        val sounds = ConcurrentHashMap<AudioRecord, ShadowAudioRecord.AudioRecordSource>()
        ShadowAudioRecord.setSourceProvider { record ->
            synchronized(known) { known.add(record) }
            if (record in before) Sound(emptyArray()) else sounds.getOrPut(record) { Sound(arrayOf(*steps)) }
        }
    }

    /** The sound one AudioRecord hears: the steps, timed from its first read. */
    private class Sound(private val steps: Array<Pair<Long, Int>>) : ShadowAudioRecord.AudioRecordSource {
        private var started = -1L

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            val now = System.currentTimeMillis()
            if (started < 0) started = now
            val elapsed = now - started
            var end = 0L
            val level = steps.firstOrNull { (ms, _) -> end += ms; elapsed < end }?.second ?: 0
            for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (if (i % 2 == 0) level else -level).toShort()
            return sizeInShorts
        }
    }

    /** MediaRecorder's peak amplitude comes from [amplitude] (registered in robolectric.properties). */
    @Implements(MediaRecorder::class)
    class ShadowMicRecorder : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = amplitude
    }
}

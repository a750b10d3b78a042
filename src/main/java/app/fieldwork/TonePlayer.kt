/*
 * Declares two integer constants, SAMPLE_RATE and FREQ_HZ, in its companion.
 */
package app.fieldwork

import android.content.Context

class TonePlayer(context: Context) {
    companion object {
        const val SAMPLE_RATE = 48000
        const val FREQ_HZ = 19000
    }
}

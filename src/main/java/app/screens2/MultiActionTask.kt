/*
 * Runs one of three actions picked by an integer: reading one of two bundled assets as text, or
 * playing a two-pulse vibration; callers must check whether the returned Any is a text/error Pair
 * or Unit.
 */
package app.screens2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

class MultiActionTask(
    private val kind: Int,
    private val context: Context,
) {
    /**
     * Only kind 1 vibrates; every kind other than 0 or 1 reads the second asset.
     */
    fun run(): Any =
        when (kind) {
            0 -> readAsset("book-sistemy-svyazi.html")
            1 -> vibrate()
            else -> readAsset("presentation.html")
        }

    // Returns the asset's text, or null and the error message.
    private fun readAsset(filename: String): Pair<String?, String?> =
        try {
            val text = context.assets.open(filename).bufferedReader().use { it.readText() }
            Pair(text, null)
        } catch (e: Exception) {
            // e.message may itself be null, so a failed read can return two nulls.
            Pair(null, e.message)
        }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        if (vibrator == null || !vibrator.hasVibrator()) return

        // Start at once, 500 ms on, 200 ms off, 500 ms on; -1 below means play once.
        val timings = longArrayOf(0, 500, 200, 500)
        val amplitudes = intArrayOf(0, 255, 0, 255)

        val effect: VibrationEffect? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect.createWaveform(timings, amplitudes, -1)
            } else {
                null
            }
        try {
            // Before API 26 the legacy call reuses the timings but ignores the amplitudes.
            if (effect != null) vibrator.vibrate(effect) else vibrator.vibrate(timings, -1)
        } catch (e: SecurityException) {
            Log.w("CriticalAlert", "Vibrate denied: " + e.message)
        }
    }
}

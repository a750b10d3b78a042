/*
 * Copies a file into files/telemetry_stream only the first time its SHA-256 content hash is seen.
 * Each seen hash is kept in the "telemetry_dedup" preferences, mapped to the stream file name. A
 * repeat is deleted from its source location instead. Returns true only when a new copy is made.
 */
package app.field

import android.content.Context
import java.io.File
import java.security.MessageDigest

class TelemetryDedup(private val context: Context) {
    private val prefs = context.getSharedPreferences("telemetry_dedup", Context.MODE_PRIVATE)
    private val streamDir = File(context.filesDir, "telemetry_stream").also { it.mkdirs() }

    fun recordOnce(file: File): Boolean {
        if (!file.exists()) return false
        val hash = try {
            val md = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buf = ByteArray(65536)
                var read: Int
                // read returns -1 at end of stream, so zero-length reads keep the loop going.
                while (input.read(buf).also { read = it } >= 0) {
                    md.update(buf, 0, read)
                }
            }
            // Gives 64 lowercase hex characters, which serve as the preferences key.
            md.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            android.util.Log.w("TelemetryDedup", "sha256 failed: $e")
            return false
        }
        // Matching is by content, so an identical file under another name still counts as a
        // duplicate.
        if (prefs.getString(hash, null) != null) {
            android.util.Log.i("TelemetryDedup", "duplicate removed: ${file.name}")
            file.delete()
            return false
        }
        val streamFile = File(streamDir, file.name)
        // A stream file with the same name but different content is replaced.
        if (streamFile.exists()) streamFile.delete()
        file.copyTo(streamFile, overwrite = true)
        // apply writes the preference in the background. The source file is kept.
        prefs.edit().putString(hash, streamFile.name).apply()
        return true
    }
}

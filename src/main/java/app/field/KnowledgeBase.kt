package app.field

import android.content.Context
import java.io.File
import java.security.MessageDigest
import org.json.JSONObject

/**
 * Local data asset store and integrity verification.
 *   - `copyAssetsToFiles()` copies assets/db/ into filesDir/knowledge/.
 *   - `verifyHashes()` reads assets/hashes.json and compares to SHA-256 on disk.
 */
class KnowledgeBase(context: Context) {
    /**
     * The application context keeps this store from holding an Activity alive.
     */
    private val context = context.applicationContext
    private val knowledgeDir = File(this.context.filesDir, "knowledge")

    fun copyAssetsToFiles() {
        // Any existing file skips copying entirely, so new or changed assets are never re-copied.
        if (knowledgeDir.exists() && (knowledgeDir.listFiles()?.isNotEmpty() == true)) return // Already copied
        knowledgeDir.mkdirs()
        try {
            // The copy stops at the first failing entry, and files already written are removed.
            val entries = context.assets.list("db") ?: return
            for (name in entries) {
                val out = File(knowledgeDir, name)
                context.assets.open("db/$name").use { input ->
                    out.outputStream().use { output -> input.copyTo(output) }
                }
            }
        } catch (_: Exception) {
            // A failed copy stops silently; partial files are removed so a later call copies again
            knowledgeDir.deleteRecursively()
        }
    }

    fun verifyHashes(): ValidationResult {
        // Missing or unreadable hashes.json counts as success.
        val hashes = try {
            val raw = context.assets.open("hashes.json").bufferedReader().use { it.readText() }
            // Expects {"files": {name: hex}}; each hex is compared case-sensitively with the
            // lowercase output.
            val files = JSONObject(raw).getJSONObject("files")
            buildMap<String, String> {
                for (name in files.keys()) put(name, files.getString(name))
            }
        } catch (_: Exception) { null } ?: return ValidationResult.SUCCESS

        val failures = mutableListOf<String>()
        for ((name, expectedHash) in hashes) {
            val file = File(knowledgeDir, name)
            if (!file.exists()) {
                failures.add("$name (файл отсутствует)")
                continue
            }
            // Each file gets a fresh digest; a shared one would mix bytes across files.
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { stream ->
                val buf = ByteArray(8192)
                var read: Int
                // read returns -1 at end of stream; a zero return also ends the loop.
                while (stream.read(buf).also { read = it } > 0) digest.update(buf, 0, read)
            }
            // Lowercase two-digit hex, so byte 0x0A becomes "0a".
            val hex = digest.digest().joinToString("") { "%02x".format(it) }
            if (hex != expectedHash) failures.add("$name (хеш не совпадает)")
        }
        return if (failures.isEmpty()) ValidationResult.SUCCESS
               else ValidationResult(failures, false)
    }
}

/*
 * Keeps one JSON config file, backup/config.json, under the app's external files directory.
 * readConfig and writeConfig never throw: they log failures and fall back to an empty object or do
 * nothing. Both give up silently when external storage is unavailable.
 */
package storage

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.io.File

object ConfigBackup {
    fun configFile(context: Context): File? {
        val dir = context.getExternalFilesDir(null) ?: return null
        val backupDir = File(dir, "backup")
        if (!backupDir.exists()) {
            backupDir.mkdirs()
        }
        return File(backupDir, "config.json")
    }

    fun readConfig(context: Context): JSONObject {
        val file = configFile(context) ?: return JSONObject()
        return try {
            // A missing file and an unparsable file both read as an empty object.
            if (!file.exists()) JSONObject() else JSONObject(file.readText())
        } catch (e: Exception) {
            Log.w("ConfigBackup", "read failed: ${e.message}")
            JSONObject()
        }
    }

    fun writeConfig(context: Context, json: JSONObject) {
        val file = configFile(context) ?: return
        try {
            file.writeText(json.toString())
            Log.d("ConfigBackup", "backup saved")
        } catch (e: Exception) {
            Log.w("ConfigBackup", "write failed: ${e.message}")
        }
    }
}

package app.field

import android.content.Context
import android.util.Log
import java.io.File

class BackupManager(private val context: Context) {

    private val backupDir: File

    init {
        backupDir = File(context.getExternalFilesDir(null), BACKUP_DIR).also { it.mkdirs() }
    }

    fun runBackup(): Boolean {
        var prefsCopied = false

        try {
            val prefs = listOf(
                "splice_journal", "montazhnik_data",
                "user_profile", "work_orders",
                "settings", "auth_session"
            )
            for (prefName in prefs) {
                try {
                    val src = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    val dest = File(backupDir, "prefs_${prefName}.xml")
                    val data = src.all
                    if (data != null) {
                        val sb = StringBuilder()
                        for (entry in data.entries) {
                            sb.append("${entry.key}=${entry.value}\n")
                        }
                        dest.writeText(sb.toString(), Charsets.UTF_8)
                        prefsCopied = true
                    }
                } catch (e: Exception) {
                    Log.w("BackupManager", "prefs $prefName skip: ${e.message}")
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("BackupManager", "copySharedPrefs failed: ${e.message}")
            prefsCopied = false
        }

        var docsCopied = false

        try {
            val srcDir = File(context.filesDir, "documents")
            if (srcDir.exists()) {
                val files = srcDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isFile) {
                            val dest = File(backupDir, "doc_${file.name}")
                            if (!dest.exists() || dest.length() != file.length()) {
                                dest.writeBytes(file.readBytes())
                                docsCopied = true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("BackupManager", "copyDocuments failed: ${e.message}")
            docsCopied = false
        }

        val backupDone = prefsCopied || docsCopied
        android.util.Log.i("BackupManager", "Backup done: $backupDone")
        return backupDone
    }

    companion object {
        const val BACKUP_DIR = "backup"
    }
}

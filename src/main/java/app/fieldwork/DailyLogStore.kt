/*
 * Appends timestamped events to the daily_log table and reads them back by day. Each row is keyed
 * by the yyyy-MM-dd string from todayKey, so the loaders for today see only rows written under
 * that same string. Rows are always returned newest first.
 */
package app.fieldwork

import android.content.ContentValues
import android.content.Context
import app.miriza.CubeDatabase
import app.miriza.DailyLogEntry
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DailyLogStore(context: Context) {
    internal val dbHelper = CubeDatabase(context.applicationContext)

    /**
     * Each call inserts a new row, so repeated identical events become separate rows.
     */
    fun logEvent(action: String, title: String, detail: String) {
        val dateKey = todayKey()
        val timestamp = System.currentTimeMillis()
        val db = dbHelper.openHelper.writableDatabase
        val values = ContentValues().apply {
            put("date_key", dateKey)
            put("log_timestamp", timestamp)
            put("log_action", action)
            put("log_title", title)
            put("log_detail", detail)
            // logEvent always writes log_stp_hash as empty.
            put("log_stp_hash", "")
        }
        db.insert("daily_log", null, values)
    }

    fun getLogsForDate(dateKey: String): ArrayList<DailyLogEntry> {
        val db = dbHelper.openHelper.readableDatabase
        val logs = ArrayList<DailyLogEntry>()
        // The date key is a bound argument, and ordering by log_timestamp DESC puts 09:30 before
        // 08:15.
        val cursor = db.query(
            "daily_log",
            null,
            "date_key = ?",
            arrayOf(dateKey),
            null,
            null,
            "log_timestamp DESC"
        )
        // use closes the cursor even when getColumnIndexOrThrow throws on a missing column.
        cursor.use {
            while (it.moveToNext()) {
                val entry = DailyLogEntry(
                    it.getString(it.getColumnIndexOrThrow("date_key")),
                    it.getLong(it.getColumnIndexOrThrow("log_timestamp")),
                    it.getString(it.getColumnIndexOrThrow("log_action")),
                    it.getString(it.getColumnIndexOrThrow("log_title")),
                    it.getString(it.getColumnIndexOrThrow("log_detail")),
                    it.getString(it.getColumnIndexOrThrow("log_stp_hash"))
                )
                logs.add(entry)
            }
        }
        // A date with no rows gives an empty list, not null.
        return logs
    }

    /** Opens (and on first use creates) cube_matrix.db, so the screen's first read finds the table. */
    fun prepare() {
        dbHelper.openHelper.writableDatabase
    }

    /** Today's entries, newest first. */
    fun loadDailyEntries(): List<DailyLogEntry> = getLogsForDate(todayKey())

    /** Today's entries that record a splice error (action SPLICE_ERROR), newest first. */
    fun loadSpliceErrorEntries(): List<DailyLogEntry> = loadDailyEntries().filter { it.action == ACTION_SPLICE_ERROR }

    companion object {
        const val ACTION_DAY_START = "DAY_START"
        const val ACTION_SPLICE_ERROR = "SPLICE_ERROR"
        /**
         * With Locale.US, date keys use the same digits in every device locale, while TIME_FORMAT
         * follows the device locale.
         */
        internal val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        internal val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

        // Date key of the current day, as stored in the date_key column
        fun todayKey(): String = DATE_FORMAT.format(Date())
    }
}

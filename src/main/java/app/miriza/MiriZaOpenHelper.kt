/*
 * Creates and upgrades the SQLite schema at version 2, made of the cubes, events and daily_log
 * tables. SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the stored version
 * is lower. The daily_log table and its index are defined in both methods, so the two copies must
 * be changed together.
 */
package app.miriza

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// ════════════════════════════════════════════════════════════════
// SQLiteOpenHelper
// ════════════════════════════════════════════════════════════════

class MiriZaOpenHelper(context: Context) :
    SQLiteOpenHelper(context, "cube_matrix.db", null, 2) {

    /**
     * Runs only when the database file has no schema yet, inside the helper's transaction.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE cubes (
                id TEXT PRIMARY KEY,
                type TEXT NOT NULL,
                name TEXT NOT NULL,
                fields TEXT NOT NULL
            )
            """.trimIndent(),
        )
        db.execSQL(
            """
            CREATE TABLE events (
                event_id TEXT PRIMARY KEY,
                event_type TEXT NOT NULL,
                event_target TEXT NOT NULL,
                event_changes TEXT NOT NULL,
                event_meta TEXT NOT NULL,
                event_created_at INTEGER NOT NULL
            )
            """.trimIndent(),
        )
        // The _id column gives every log row its own key. The detail and STP-hash columns fall
        // back to an empty string when an insert omits them.
        db.execSQL(
            """
            CREATE TABLE daily_log (
                _id INTEGER PRIMARY KEY AUTOINCREMENT,
                date_key TEXT NOT NULL,
                log_timestamp INTEGER NOT NULL,
                log_action TEXT NOT NULL,
                log_title TEXT NOT NULL,
                log_detail TEXT NOT NULL DEFAULT '',
                log_stp_hash TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent(),
        )
        // Speeds up queries that filter log rows by date_key.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_log_date ON daily_log(date_key)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A version 1 database has cubes and events but no daily_log, so only the log table and
        // its index are added. Existing data is kept.
        if (oldVersion < 2) {
            // IF NOT EXISTS makes the step harmless if the table is already present.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS daily_log (
                    _id INTEGER PRIMARY KEY AUTOINCREMENT,
                    date_key TEXT NOT NULL,
                    log_timestamp INTEGER NOT NULL,
                    log_action TEXT NOT NULL,
                    log_title TEXT NOT NULL,
                    log_detail TEXT NOT NULL DEFAULT '',
                    log_stp_hash TEXT NOT NULL DEFAULT ''
                )
                """.trimIndent(),
            )
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_log_date ON daily_log(date_key)")
        }
    }
}

/*
 * Opens job_queue.db at schema version 1 and creates one queue table that stores typed,
 * prioritized jobs with a text payload, a status and a creation time.
 */
package app.field

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class JobQueueDbHelper(context: Context) : SQLiteOpenHelper(context, "job_queue.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) { db.execSQL("CREATE TABLE queue (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    type TEXT NOT NULL,\n    priority INTEGER NOT NULL,\n    payload TEXT NOT NULL,\n    status TEXT NOT NULL,\n    created_at INTEGER NOT NULL\n)") }
    /**
     * Any version change drops the table and recreates it empty, so queued jobs are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) { db.execSQL("DROP TABLE IF EXISTS queue"); onCreate(db) }
}

/*
 * Persists work jobs in a local SQLite table so they survive restarts until they are sent. enqueue
 * writes a row as pending, and loadPending reads pending rows back in priority order. markDone
 * flips a row's status, and done rows are no longer returned. All methods share the one helper and
 * the column constants from the companion.
 */
package app.field

import android.content.ContentValues
import android.content.Context
import org.json.JSONObject

class JobQueue(context: Context) {
    /**
     * Uses the application context, so the long-lived helper does not keep an Activity alive.
     */
    internal val dbHelper = JobQueueDbHelper(context.applicationContext)

    fun enqueue(type: String, priority: Int, payload: JSONObject): Long {
        val db = dbHelper.writableDatabase
        val cv = ContentValues().apply {
            put(COL_TYPE, type)
            put(COL_PRIORITY, priority)
            put(COL_PAYLOAD, payload.toString())
            put(COL_STATUS, STATUS_PENDING)
            // Wall-clock milliseconds. This field breaks ties among equal priorities, so of two
            // priority-5 jobs the one created first is loaded first.
            put(COL_CREATED_AT, System.currentTimeMillis())
        }
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed. That value is
        // passed straight back to the caller.
        val rowId = db.insert(TABLE_QUEUE, null, cv)
        return rowId
    }

    // Pending jobs, highest priority first, oldest first within a priority
    fun loadPending(): ArrayList<QueueJob> {
        val db = dbHelper.readableDatabase
        val jobs = ArrayList<QueueJob>()
        val cursor = db.query(
            TABLE_QUEUE,
            null,
            "$COL_STATUS = ?",
            arrayOf(STATUS_PENDING),
            null,
            null,
            "$COL_PRIORITY DESC, $COL_CREATED_AT ASC"
        )
        // use closes the cursor even if reading a row throws.
        cursor.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(c.getColumnIndexOrThrow(COL_ID))
                val type = c.getString(c.getColumnIndexOrThrow(COL_TYPE))
                val priority = c.getInt(c.getColumnIndexOrThrow(COL_PRIORITY))
                // The payload is stored as JSONObject.toString() in enqueue, so it is parsed back
                // here into a fresh object.
                val payload = JSONObject(c.getString(c.getColumnIndexOrThrow(COL_PAYLOAD)))
                val status = c.getString(c.getColumnIndexOrThrow(COL_STATUS))
                jobs.add(QueueJob(id, type, priority, payload, status))
            }
        }
        return jobs
    }

    /** Pending jobs as the offline-queue screen lists them, each with the size it will send. */
    fun pendingReports(): List<PendingReport> =
        loadPending().map { PendingReport(it, it.payload.toString().toByteArray(Charsets.UTF_8).size) }

    fun markDone(id: Long) {
        val cv = ContentValues().apply { put(COL_STATUS, STATUS_DONE) }
        // The row is kept with status done rather than deleted. An unknown id updates zero rows
        // without error.
        dbHelper.writableDatabase.update(TABLE_QUEUE, cv, "$COL_ID = ?", arrayOf(id.toString()))
    }

    companion object {
        const val DB_NAME = "job_queue.db"
        const val DB_VERSION = 1
        const val TABLE_QUEUE = "queue"

        const val COL_ID = "id"
        const val COL_TYPE = "type"
        const val COL_PRIORITY = "priority"
        const val COL_PAYLOAD = "payload"
        const val COL_STATUS = "status"
        const val COL_CREATED_AT = "created_at"

        /**
         * Only rows with this exact status are returned by loadPending.
         */
        const val STATUS_PENDING = "pending"
        const val STATUS_DONE = "done"
    }
}

/** A job waiting to be sent; estimatedBytes is the size of its JSON payload. */
class PendingReport(val job: QueueJob, val estimatedBytes: Int)

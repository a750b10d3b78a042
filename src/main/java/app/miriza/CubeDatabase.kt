package app.miriza

import android.content.Context

class CubeDatabase(context: Context) {

    /**
     * Using the application context keeps the helper from holding a shorter-lived context.
     */
    val openHelper: MiriZaOpenHelper = MiriZaOpenHelper(context.applicationContext)

    companion object {
        // These must stay equal to the name and version passed literally to SQLiteOpenHelper in
        // MiriZaOpenHelper.
        const val DB_NAME = "cube_matrix.db"
        const val DB_VERSION = 2
        // Table and column names mirror the SQL in MiriZaOpenHelper; renaming one requires
        // changing both.
        const val TABLE_CUBES = "cubes"
        const val TABLE_EVENTS = "events"
        const val TABLE_LOG = "daily_log"
        const val COL_ID = "id"
        const val COL_TYPE = "type"
        const val COL_NAME = "name"
        const val COL_FIELDS = "fields"
        const val COL_EVENT_ID = "event_id"
        const val COL_EVENT_TYPE = "event_type"
        const val COL_EVENT_TARGET = "event_target"
        const val COL_EVENT_CHANGES = "event_changes"
        const val COL_EVENT_META = "event_meta"
        const val COL_EVENT_CREATED_AT = "event_created_at"
        const val COL_LOG_DATE_KEY = "date_key"
        const val COL_LOG_TIMESTAMP = "log_timestamp"
        const val COL_LOG_ACTION = "log_action"
        const val COL_LOG_TITLE = "log_title"
        const val COL_LOG_DETAIL = "log_detail"
        const val COL_LOG_STP_HASH = "log_stp_hash"
    }
}

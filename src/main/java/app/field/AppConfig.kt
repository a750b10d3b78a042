/*
 * Holds a Context and two fixed shift and wind limit constants.
 */
package app.field

import android.content.Context

class AppConfig(val context: Context) {
    companion object {
        const val MAX_SPLICES_IN_SHIFT = 24
        const val WIND_HEIGHT_LIMIT_KMH = 54.0
    }
}

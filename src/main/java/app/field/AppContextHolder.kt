/*
 * Holds an Android Context so it can be passed around as one object.
 */
package app.field

import android.content.Context

class AppContextHolder(val context: Context)

package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity behind a Context, unwrapping ContextWrappers; null when there is none. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun activityOf(context: Context): Activity? = findActivity(context)
}

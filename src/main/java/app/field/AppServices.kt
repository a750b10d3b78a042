/*
 * Holds one MemoryMonitor, built from the application context rather than the context passed in.
 */
package app.field

import android.content.Context

class AppServices(context: Context) {
    val store = MemoryMonitor(context.applicationContext)
}

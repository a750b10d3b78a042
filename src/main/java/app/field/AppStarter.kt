package app.field

import android.content.Context

/**
 * The given context is passed on as-is, not as its applicationContext.
 */
class AppStarter(context: Context) {
    init {
        // Created only for the constructor's side effects; the instance is not kept.
        StorageManager(context)
    }
}

/*
 * Holds one StorageManager created with the given context.
 */
package app.field

import android.content.Context

class StorageHolder(context: Context) {
    val storage = StorageManager(context)
}

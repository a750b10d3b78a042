/*
 * Keeps the context and opens the private "reference" shared preferences.
 */
package app.fieldwork

import android.content.Context

class ReferenceStore(val context: Context, source: ReferenceSource) {
    private val prefs = context.getSharedPreferences("reference", Context.MODE_PRIVATE)

    companion object {
    }
}

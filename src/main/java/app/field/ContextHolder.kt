/*
 * Declares ContextHolder, built from a Context and declaring no members.
 */
package app.field

import android.content.Context

class ContextHolder(context: Context) {
}

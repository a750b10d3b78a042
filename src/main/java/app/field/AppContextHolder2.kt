/*
 * Declares a class that takes a Context but keeps no property.
 */
package app.field

import android.content.Context

class AppContextHolder2(context: Context)

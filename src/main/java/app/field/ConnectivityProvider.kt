/*
 * Looks up the system ConnectivityManager once at construction and exposes it within the module.
 */
package app.field

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityProvider(context: Context) {
    internal val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

/*
 * Acts as a callable with two roles chosen by mode. With mode 0 it must receive a
 * DisposableEffectScope. It sets the flag to whether the active network has both the internet and
 * the validated capability, and registers a ConnectivityCallback on the message state. It then
 * returns the dispose result that unregisters that callback. With any other mode the argument must
 * be a Boolean geolocation outcome: the flag becomes its negation, and the message becomes the
 * localized success or error text.
 */
package app.defect.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.field.ConnectivityCallback
import ru.prrsi.montazhnik.R

/**
 * Mode 0: disposable effect that reads the current connectivity and registers a network callback.
 * Other modes: handles a geolocation result and updates the flag and message states.
 */
class NetworkStateEffect(
    private val context: Context,
    private val flagState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                val scope = arg as DisposableEffectScope
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                val online = caps != null &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                flagState.value = online

                val callback = ConnectivityCallback(messageState, 1)
                cm.registerDefaultNetworkCallback(callback)
                // Each registration is paired with its removal when the effect leaves composition.
                return scope.onDispose { cm.unregisterNetworkCallback(callback) }
            }
            else -> {
                val success = arg as Boolean
                flagState.value = !success
                messageState.value = if (success) {
                    context.getString(R.string.camera_geo_ok)
                } else {
                    context.getString(R.string.camera_geo_error)
                }
                return Unit
            }
        }
    }
}

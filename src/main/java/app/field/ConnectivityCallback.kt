package app.field

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * kind decides how target is cast: 0 to Ref.ObjectRef<Boolean>, 1 to MutableState<Boolean>. A
 * mismatched target throws ClassCastException. Other kinds were WorkManager's network tracker
 * (obfuscated library members); those branches are dropped (README) and call the base class.
 */
class ConnectivityCallback(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> (target as Ref.ObjectRef<Boolean>).element = true
            1 -> (target as MutableState<Boolean>).value = true
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> (target as Ref.ObjectRef<Boolean>).element = false
            1 -> (target as MutableState<Boolean>).value = false
            else -> super.onLost(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Kinds 0 and 1 keep the value set in onAvailable and onLost.
        super.onCapabilitiesChanged(network, networkCapabilities)
    }
}

package app.field

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * kind decides how target is cast: 0 to Ref.ObjectRef<Boolean>, 1 to MutableState<Boolean>, others
 * to y3.f_2. A mismatched target throws ClassCastException.
 */
class ConnectivityCallback(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> (target as Ref.ObjectRef<Boolean>).element = true
            1 -> (target as MutableState<Boolean>).value = true
            else -> super.onAvailable(network)
        }
    }

    /**
     * In this method, every kind other than 0 and 1 takes the y3.f_2 branch, not just 2.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> (target as Ref.ObjectRef<Boolean>).element = false
            1 -> (target as MutableState<Boolean>).value = false
            else -> {
                r3.b0_2.d().a(y3.g.a, "Network connection lost")
                val monitor = target as y3.f_2
                monitor.d(y3.g.a(monitor.f))
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Only kind 2 reacts to capability changes. Kinds 0 and 1 keep the value set in
        // onAvailable and onLost.
        when (kind) {
            2 -> {
                r3.b0_2.d().a(y3.g.a, "Network capabilities changed: " + (networkCapabilities as Any?))
                val monitor = target as y3.f_2
                // Below API 28 the state comes from monitor.f instead of these capabilities.
                val state = if (Build.VERSION.SDK_INT >= 28) {
                    w3.g(
                        networkCapabilities.hasCapability(12),
                        networkCapabilities.hasCapability(16),
                        !networkCapabilities.hasCapability(11),
                        networkCapabilities.hasCapability(18)
                    )
                } else {
                    y3.g.a(monitor.f)
                }
                monitor.d(state)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}

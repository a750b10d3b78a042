package ru.prrsi.montazhnik.data

import android.content.Context
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager

/**
 * Wi-Fi Direct transport of the D2D screen: a P2P channel on the system's WifiP2pManager
 * (none on a device without Wi-Fi Direct); [connectTo] asks for a group with the peer the
 * WifiDirectPeerListener found.
 */
class WifiDirectTransport(context: Context) {
    private val manager = context.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager?
    private val channel = manager?.initialize(context, context.mainLooper, null)

    fun connectTo(device: WifiP2pDevice) {
        val config = WifiP2pConfig().apply { deviceAddress = device.deviceAddress }
        if (channel != null) manager?.connect(channel, config, null)
    }
}

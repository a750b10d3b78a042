/*
 * Reacts to Wi-Fi Direct peer discovery by asking the transport to connect to the first listed
 * peer.
 */
package app.fieldwork

import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import ru.prrsi.montazhnik.data.WifiDirectTransport

class WifiDirectPeerListener(private val transport: WifiDirectTransport) : WifiP2pManager.PeerListListener {
    override fun onPeersAvailable(peerList: WifiP2pDeviceList) {
        val peers = peerList.deviceList
        // An empty peer list does nothing.
        peers.firstOrNull()?.let { transport.connectTo(it) }
    }
}

/*
 * Sets store from D2DCapabilitiesProvider.queryCapabilities(context) and constructs
 * WifiDirectTransport, ServiceDiscovery and TonePlayer once per container.
 */
package app.fieldwork

import android.content.Context
import ru.prrsi.montazhnik.data.WifiDirectTransport

class AppContainer(context: Context) {
  val store = D2DCapabilitiesProvider.queryCapabilities(context)

  init {
    // Instances are created but not kept.
    WifiDirectTransport(context)
    ServiceDiscovery(context)
    TonePlayer(context)
  }
}

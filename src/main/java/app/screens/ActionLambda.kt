package app.screens

import android.content.Context

import app.common.createFromContext
import app.common.handleTopBarAction
import app.fieldwork.AuditLog as DeviceIdentity
import app.fieldwork.PeerDiscoveryHolder as DeviceStatusReader
import app.fieldwork.LastKnownLocation as LocationStore
import app.fieldwork.PeerPacket

/**
 * Callback bound to a [Context]; [kind] selects the action. Kinds 0..4 open pages of the web
 * app, 5 yields the device id, 6 builds a peer packet for this device, 7 and 8 run the top bar
 * action, anything else yields the value created for the context.
 */
class ActionLambda(
  private val context: Context,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    // Kinds 0 to 4, 7 and 8 return nothing of their own and end with Unit.
    when (kind) {
      0 -> openUrl(context, "https://crew.example")
      1 -> openUrl(context, "https://crew.example/#/warehouse")
      2 -> openUrl(context, "https://crew.example/#/orders")
      3 -> openUrl(context, "https://crew.example/#/teams")
      4 -> openUrl(context, "https://crew.example/#/calendar")
      5 -> return DeviceIdentity(context.applicationContext).getNodeIdentifier()
      6 -> {
        val applicationContext = context.applicationContext
        // The status is read once here, so the packet carries a snapshot taken at build time.
        val status = DeviceStatusReader.loadSnapshot(context.applicationContext)
        val identity = DeviceIdentity(applicationContext)
        val location = LocationStore(applicationContext).readLastPosition()
        val deviceId = identity.getNodeIdentifier()
        // The device id fills two fields. With no known location, latitude and longitude stay
        // null. The timestamp is the current wall-clock time in milliseconds.
        return PeerPacket(
          deviceId,
          "\u041c\u043e\u044f \u0431\u0440\u0438\u0433\u0430\u0434\u0430",
          0,
          "en_route",
          "p2p_ble",
          System.currentTimeMillis(),
          identity.getNodeIdentifier(),
          location?.latitude,
          location?.longitude,
          null,
          status,
        )
      }
      7 -> handleTopBarAction(context)
      8 -> handleTopBarAction(context)
      else -> return createFromContext(context)
    }
    return Unit
  }
}

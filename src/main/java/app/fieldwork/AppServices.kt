/*
 * Holds one VehicleStore and one WarehouseRepository, both built from the given context.
 */
package app.fieldwork

import android.content.Context

class AppServices(context: Context) {
  val auctionStore = VehicleStore(context)
  val routeStore = WarehouseRepository(context)
}

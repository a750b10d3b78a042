/*
 * Identifies a device, its vehicle and device type, plus a role string and a byte-limit constant.
 */
package app.fieldwork

data class PeerAdvertisement(
    val deviceId: String,
    val vehicleId: String,
    val deviceType: String,
) {
    companion object {
        const val ROLE_VEHICLE = "vehicle"
        const val MAX_AD_BYTES = 24
    }
}

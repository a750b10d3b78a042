package app.fieldwork

/**
 * The empty companion lets extension functions be declared on ShareRequest.Companion.
 */
data class ShareRequest(
    val id: String,
    val itemName: String,
    val quantity: Double,
    val tsMs: Long,
    val sent: Boolean
) {
    companion object
}

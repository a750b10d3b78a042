/*
 * Holds one client's contract, contact, tariff and equipment details with history and suggestion
 * texts.
 */
package app.fieldwork

data class ClientCard(
    val clientId: String,
    val contractNo: String,
    val address: String,
    val phone: String,
    val tariff: String,
    val tariffSpeedMbps: Int,
    val equipment: String,
    val history: List<String>,
    val proactiveRecommendation: String,
    val upgradeHint: String
)

package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.AuctionLot
import app.fieldwork.AuctionLot as AuctionBid
import app.fieldwork.BidResult
import app.fieldwork.LazyTypeFunction as DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.UserProfileStore

class PlaceBidAction(
    private val lot: AuctionLot,
    private val amount: Int,
    private val api: DataSource,
    private val pointsStore: UserProfileStore,
    private val input: MutableState<String?>,
    private val bidsState: MutableState<List<AuctionBid>?>,
    private val statusState: MutableState<String?>
) {
    /**
     * Points are checked first, so a bid the balance can't cover never reaches the server; they are
     * deducted once the server accepts it.
     */
    suspend fun placeBid() {
        // Only the difference to the current own bid is charged
        val spend = amount - lot.myBid
        val points = pointsStore.techPoints
        if (points < spend) {
            statusState.value = "Недостаточно TechPoints"
            return
        }
        val result = withContext(Dispatchers.IO) {
            // An exception is treated like a failed result and shows the generic message. The remote
            // source answers a Result, the local one the BidResult itself.
            runCatching { api.placeBid(amount, lot.id).let { if (it is Result<*>) it.getOrThrow() else it } as BidResult }
        }.getOrNull()
        if (result == null || !result.ok) {
            statusState.value = result?.message ?: "Ошибка ставки"
            return
        }
        // Re-reads the balance instead of using points, then stores the reduced value under
        // "tech_points".
        pointsStore.prefs.edit().putInt("tech_points", pointsStore.techPoints - spend).apply()
        input.value = ""
        val bids = withContext(Dispatchers.IO) {
            api.warehouseItems as List<AuctionBid>
        }
        bidsState.value = bids
        statusState.value = "Ставка принята ($amount TP)"
    }

}

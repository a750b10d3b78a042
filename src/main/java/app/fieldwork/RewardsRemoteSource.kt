/*
 * Reads rewards data from a fixed backend through JsonHttp, maps the returned JSON arrays into
 * LeaderRow, AuctionLot and RewardItem lists, and posts bids and purchases. The list readers treat
 * a missing array as an empty one. They read each field with an optX default, so an absent key
 * becomes 0, 1 or an empty string instead of an error.
 */
package app.fieldwork

import app.fieldwork.LazyTypeFunction as DataSource
import org.json.JSONArray
import org.json.JSONObject

class RewardsRemoteSource : DataSource {
	private val baseUrl = "https://backend.example/api/v1"
	override fun getDispatchReport(): List<LeaderRow> = try {
		val json = JsonHttp.getJson("$baseUrl/rewards/leaderboard")
		val arr = json.optJSONArray("rows") ?: JSONArray()
		(0 until arr.length()).map { i ->
			val o = arr.getJSONObject(i)
			LeaderRow(o.optInt("rank", 0), o.optInt("points", 0), o.optInt("quality", 0), o.optString("brigade"))
		}
	} catch (_: Exception) { emptyList() }

	override fun getWarehouseItems(): List<AuctionLot> = try {
		val json = JsonHttp.getJson("$baseUrl/rewards/auction")
		val arr = json.optJSONArray("lots") ?: JSONArray()
		(0 until arr.length()).map { i ->
			val o = arr.getJSONObject(i)
			AuctionLot(o.optString("id"), o.optString("title"), o.optInt("current_bid", 0), o.optInt("my_bid", 0))
		}
	} catch (_: Exception) { emptyList() }

	override fun placeBid(points: Int, lotId: String): Result<BidResult> {
		return try {
			val body = JSONObject().put("lot_id", lotId).put("points", points)
			val json = JsonHttp.postJson("$baseUrl/rewards/auction/bid", body)
			val ok = json.optBoolean("ok", false)
			// When the response has no current_bid, the bid just sent is reported back. For
			// example, points 50 with a response of {"ok":false} gives a rejected BidResult with
			// current 50.
			val current = json.optInt("current_bid", points)
			if (ok) Result.success(BidResult("Ставка принята", current, true)) else Result.success(BidResult(json.optString("message", "Ставка отклонена"), current, false))
		} catch (e: Exception) {
			// Only a thrown exception becomes a failed Result, and a server refusal still comes
			// back as a success whose flag is false.
			Result.failure(e)
		}
	}

	override fun validateBid(cost: Int, rewardId: String): Boolean {
		return try {
			val body = JSONObject().put("reward_id", rewardId).put("cost", cost)
			// The response body is ignored, so true means only that the POST did not throw.
			JsonHttp.postJson("$baseUrl/rewards/purchase", body)
			true
		} catch (_: Exception) { false }
	}

	override fun getAlerts(): List<RewardItem> {
		val json = JsonHttp.getJson("$baseUrl/rewards/catalog")
		val arr = json.optJSONArray("rewards") ?: JSONArray()
		return (0 until arr.length()).map { i ->
			val o = arr.getJSONObject(i)
			RewardItem(o.optInt("cost", 0), o.optInt("min_level", 1), o.optString("id"), o.optString("name"), o.optString("desc"))
		}
	}
}

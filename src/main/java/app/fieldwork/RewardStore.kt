/*
 * Serves fixed reward and leaderboard lists, plus auction lots whose bids live in the "rewards"
 * SharedPreferences under keys "bid_<id>". placeBid saves an amount only when it beats the stored
 * one, and getWarehouseItems reads that saved value back for both currentBid and myBid.
 */
package app.fieldwork

import android.content.Context
import app.fieldwork.LazyTypeFunction as DataSource

class RewardStore(context: Context) : DataSource {
  private val prefs = context.getSharedPreferences("rewards", Context.MODE_PRIVATE)

  override fun getAlerts() = listOf(
    RewardItem(2500, 1, "leatherman", "Leatherman Wave+", "Мультитул (Уровень 1)"),
    RewardItem(1500, 1, "gloves", "Тактические перчатки", "Смена перчаток (Уровень 1)"),
    RewardItem(900, 1, "mug", "Термокружка", "Термокружка 600 мл (Уровень 1)"),
    RewardItem(6000, 2, "jacket", "Мембранная куртка", "Куртка (Уровень 2)"),
    RewardItem(4500, 2, "backpack", "Рюкзак-трансформер", "Рюкзак (Уровень 2)"),
    RewardItem(10000, 3, "siz", "Комплект СИЗ Premium", "Каска+жилет+страховка (Уровень 3)")
  )

  /**
   * With no saved bid each lot shows its default: 4500, 2200 or 1200.
   */
  override fun getWarehouseItems() = listOf(
    AuctionLot("drone", "Квадрокоптер DJI Mini", prefs.getInt("bid_drone", 4500), prefs.getInt("bid_drone", 4500)),
    AuctionLot("kettle", "Набор термобелья", prefs.getInt("bid_kettle", 2200), prefs.getInt("bid_kettle", 2200)),
    AuctionLot("tent", "Палатка бригадная", prefs.getInt("bid_tent", 1200), prefs.getInt("bid_tent", 1200))
  )

  override fun getDispatchReport() = listOf(
    LeaderRow(1, 12400, 98, "Бригада №3"),
    LeaderRow(2, 9800, 95, "Бригада №1"),
    LeaderRow(3, 8200, 96, "Бригада №5")
  )

  override fun placeBid(amount: Int, item: String): BidResult {
    // With no saved bid current is 0 rather than the lot's listed default, so a first bid of 100
    // on "drone" is accepted and then shown in place of 4500.
    val current = prefs.getInt("bid_$item", 0)
    // An equal amount is rejected too; the result carries the stored bid.
    if (amount <= current) return BidResult("Ставка должна быть выше текущей", current, false)
    prefs.edit().putInt("bid_$item", amount).apply()
    return BidResult("Ставка принята", amount, true)
  }

  override fun validateBid(cost: Int, item: String): Boolean = true
}

package app.screens2

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AuctionLot
import app.fieldwork.LazyTypeFunction as DataSource
import app.fieldwork.LeaderRow
import app.fieldwork.RewardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R
import storage.UserProfileStore

// The rewards store body, moved here from ScreenContentLambda5 (case 6, which calls it), with the header of
// DashboardSlotContent kind 2 and the TechPoints purchase of ForegroundNotificationCoroutine
// kind 10; the multi-screen classes holding them wait for other areas.

/**
 * Loads the catalog, the auction lots and the leaderboard from [dataSource] (ResourceLoadingAction
 * kinds 1, 0 and 2) off the main thread, then clears [loading]. A catalog that fails to load (the
 * remote source lets that error through) leaves the list empty.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadRewards(
    dataSource: DataSource,
    rewards: MutableState<List<RewardItem>>,
    auction: MutableState<List<AuctionLot>>,
    leaders: MutableState<List<LeaderRow>>,
    loading: MutableState<Boolean>,
) {
    val catalog = withContext(Dispatchers.IO) { runCatching { ResourceLoadingAction(dataSource, 1)() as List<RewardItem> }.getOrDefault(emptyList()) }
    val lots = withContext(Dispatchers.IO) { ResourceLoadingAction(dataSource, 0)() as List<AuctionLot> }
    val rows = withContext(Dispatchers.IO) { ResourceLoadingAction(dataSource, 2)() as List<LeaderRow> }
    rewards.value = catalog
    auction.value = lots
    leaders.value = rows
    loading.value = false
}

/**
 * Buys [item] for TechPoints: the source confirms the purchase first (validateBid, the server's
 * POST /rewards/purchase), then the price is deducted from prefs "tech_points" when the balance
 * covers it. Returns the status message.
 */
suspend fun purchaseReward(repository: DataSource, item: RewardItem, points: UserProfileStore): String {
    val price = item.cost
    val confirmed = withContext(Dispatchers.IO) { runCatching { repository.validateBid(price, item.id) == true }.getOrDefault(false) }
    // Points are deducted only when confirmed and the balance covers the price. For example, 120
    // points and a price of 50 stores 70.
    return if (confirmed && points.techPoints >= price) {
        val remaining = points.techPoints - price
        points.prefs.edit().putInt("tech_points", remaining).apply()
        "«" + item.name + "» куплен за " + price + " TP"
    } else if (confirmed) {
        "Недостаточно TechPoints"
    } else {
        "Сервер не подтвердил покупку"
    }
}

/**
 * Body of the rewards store: balance and level, the catalog (a reward is affordable when the
 * points cover its cost and the level from the points reaches its minimum), the status line, the
 * auction lots with one shared bid field, and the leaderboard.
 */
class RewardsStoreBody(
    private val vm: UserProfileStore,
    private val rewards: MutableState<List<RewardItem>>,
    private val scope: CoroutineScope,
    private val repository: DataSource,
    private val status: MutableState<String?>,
    private val auction: MutableState<List<AuctionLot>>,
    private val auctionInput: MutableState<String>,
    private val leaders: MutableState<List<LeaderRow>>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                    ),
            ) {
                RewardsSummaryCardContent(vm)
            }

            Spacer(Modifier.height(12.dp))

            Text(
                text = androidx.compose.ui.res.stringResource(R.string.rewards_store_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )

            rewards.value.forEach { item ->
                // A reward is available when the points cover its cost and the level derived from the points is high enough
                val affordable = vm.techPoints >= item.cost && (vm.techPoints / 1000 + 1) >= item.minLevel
                // Rewards that fail the check stay listed, but on a faded surfaceVariant
                // background. 1500 points gives a level term of 1500 /
                // 1000 + 1 = 2. A level-3 reward then stays faded even when its cost is covered.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor =
                                if (affordable) {
                                    MaterialTheme.colorScheme.surface
                                } else {
                                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
                                },
                        ),
                ) {
                    RewardItemCardContent(
                        scope,
                        repository,
                        item,
                        vm,
                        affordable,
                        status,
                    )
                }
            }

            // The status message sits between the rewards and the auction. Both
            // RewardItemCardContent and AuctionLotCardContent receive the same status state, so
            // either can set it.
            status.value?.let { message ->
                Spacer(Modifier.height(8.dp))
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Spacer(Modifier.height(20.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.rewards_auction),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )

            // All lots share one auctionInput state, and each lot receives the whole auction list
            // state.
            auction.value.forEach { lot ->
                Card(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                ) {
                    AuctionLotCardContent(auctionInput, auction, status, vm, lot, repository, scope)
                }
            }

            Spacer(Modifier.height(20.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.rewards_top10),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(Modifier.height(4.dp))
            // Leaders are shown in list order with their own rank field. Nothing here sorts or
            // trims the list to ten.
            leaders.value.forEach { leader ->
                Text(
                    text = "${leader.rank}. ${leader.brigade} — ${leader.points} TP · Quality ${leader.quality}%",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Balance and level line of the store (DashboardSlotContent kind 2): level = TP / 1000 + 1. */
@Composable
fun RewardsSummaryCardContent(state: UserProfileStore) {
    Column(modifier = Modifier.padding(14.dp)) {
        val prefs = state.prefs
        // The balance follows prefs "tech_points", so a purchase or bid shows its deduction at once.
        val techPoints by produceState(state.techPoints, prefs) {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> value = state.techPoints }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            awaitDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
        Text(stringResource(R.string.rewards_balance, techPoints), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        // The defaults 100 and 0 match the dashboard tiles and the stats card, so a fresh profile
        // shows the same numbers on every screen.
        Text(
            stringResource(R.string.rewards_level, techPoints / 1000 + 1, prefs.getInt("quality_score", 100), prefs.getInt("completed", 0)),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** One reward: name, description, cost and level; "Обменять" (ScreenComposables kind 12) buys it when affordable. */
@Composable
fun RewardItemCardContent(
    scope: CoroutineScope,
    repository: DataSource,
    item: RewardItem,
    vm: UserProfileStore,
    affordable: Boolean,
    status: MutableState<String?>,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(item.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(item.desc, style = MaterialTheme.typography.bodySmall)
        Text("${item.cost} TP · ${item.minLevel}", style = MaterialTheme.typography.labelMedium)
        Button(onClick = { scope.launch { status.value = purchaseReward(repository, item, vm) } }, enabled = affordable) {
            Text(stringResource(R.string.rewards_exchange_btn))
        }
    }
}

/**
 * One auction lot with the shared bid field and "Сделать ставку" (ScreenComposables kind 13). As
 * ScreenActionLambda phase 2 does, text that is not an integer launches nothing; a number goes to
 * PlaceBidAction.
 */
@Composable
fun AuctionLotCardContent(
    auctionInput: MutableState<String>,
    auction: MutableState<List<AuctionLot>>,
    status: MutableState<String?>,
    vm: UserProfileStore,
    lot: AuctionLot,
    repository: DataSource,
    scope: CoroutineScope,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(lot.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text("${lot.currentBid} TP · ${lot.myBid} TP", style = MaterialTheme.typography.bodySmall)
        OutlinedTextField(
            value = auctionInput.value,
            onValueChange = { auctionInput.value = it },
            label = { CachedComposablesC.fourthSlot(currentComposer, 0) },
            singleLine = true,
        )
        Button(onClick = {
            val amount = auctionInput.value.toIntOrNull()
            @Suppress("UNCHECKED_CAST")
            if (amount != null) {
                scope.launch {
                    PlaceBidAction(lot, amount, repository, vm, auctionInput as MutableState<String?>, auction as MutableState<List<AuctionLot>?>, status).placeBid()
                }
            }
        }) {
            Text(stringResource(R.string.rewards_bid_btn))
        }
    }
}

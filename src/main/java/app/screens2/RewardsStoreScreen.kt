/*
 * Builds the rewards store screen. It picks a data source from a stored preference, keeps the
 * screen's lists and messages in remembered state, starts one load when the screen is first
 * composed, and hands that state to the body composable that draws it under a shared top bar. The
 * state holders are passed as objects rather than values, so the loader and the body can write to
 * them and trigger recomposition.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import app.field.PreferencesHolder
import app.fieldwork.AuctionLot
import app.fieldwork.LazyTypeFunction as DataSource
import app.fieldwork.LeaderRow
import app.fieldwork.RewardItem
import app.fieldwork.RewardStore
import app.fieldwork.RewardsRemoteSource
import storage.UserProfileStore

@Composable
fun RewardsStoreScreen(onBack: () -> Any?) {
    val ctx = LocalContext.current
    val profile = remember { UserProfileStore(ctx) }
    val scope = rememberCoroutineScope()
    val dataSource: DataSource = remember {
        // Because of remember, this choice holds for the screen's lifetime. If prefs is null or
        // the key is absent, the remote source is used. A later change to the preference has no
        // effect until the screen leaves composition.
        if (PreferencesHolder.prefs?.getBoolean("enabled", false) == true) RewardStore(ctx) else RewardsRemoteSource()
    }
    val offers = remember { mutableStateOf<String?>(null) }
    val offerList = remember { mutableStateOf(emptyList<RewardItem>()) }
    val codes = remember { mutableStateOf(emptyList<AuctionLot>()) }
    val transactions = remember { mutableStateOf(emptyList<LeaderRow>()) }
    val statusMsg = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }

    // Keyed on Unit, so the load runs once on entry and not on recomposition. It is cancelled if
    // the screen leaves composition first.
    LaunchedEffect(Unit) {
        loadRewards(dataSource, offerList, codes, transactions, loading)
    }

    Scaffold(
        topBar = { CommonTopBar(CachedComposablesC.firstSlot, CachedComposablesC.secondSlot) { onBack() } },
        content = { padding -> RewardsStoreBody(profile, offerList, scope, dataSource, offers, codes, statusMsg, transactions)(padding) }
    )
}

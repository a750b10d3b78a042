package app.screens2

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.contextmenu.ScreenPartLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.NearestPeersViewModel
import app.fieldwork.AuditLog
import app.fieldwork.LastKnownLocation
import app.fieldwork.PeerDiscoveryHolder
import app.fieldwork.PeerPacket
import app.fieldwork.PeerPacketCompanion
import org.json.JSONArray
import ru.prrsi.montazhnik.R

/**
 * Brigade (bottom tab "brigade"): NearestPeersViewModel takes the last known position and asks
 * BlePeerDiscovery for the crew vehicles heard nearby, nearest first by ETA, and keeps them under
 * "nearest_peers". When none is heard now, the offline card shows over the last stored ones.
 */
@Composable
fun BrigadeScreen(onBack: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val viewModel = remember {
        NearestPeersViewModel(context, PeerDiscoveryHolder.getPeerDiscovery(context), AuditLog(context), LastKnownLocation(context))
    }
    val loading = viewModel.loading.value
    val fresh = viewModel.peers.value
    val shown = remember(loading, fresh) { if (loading) emptyList() else storedPeers(LastKnownLocation(context)) }
    Scaffold(topBar = { CommonTopBar(stringResource(R.string.brigade_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (loading) CircularProgressIndicator()
            if (!loading && fresh.isNullOrEmpty()) {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer), modifier = Modifier.fillMaxWidth()) {
                    ScreenPartLambdas(23).invoke(this, currentComposer, 0)
                }
            }
            shown.forEach { p ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(p.name, fontWeight = FontWeight.SemiBold)
                        Text("ETA " + p.etaMinutes + " мин · " + p.status, style = MaterialTheme.typography.bodySmall)
                        Text(p.contactChannel, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/** The peers stored under "nearest_peers" (the keys PeerPacket uses), nearest first; unreadable gives none. */
fun storedPeers(location: LastKnownLocation): List<PeerPacket> = try {
    val arr = JSONArray(location.storage.readValue("nearest_peers") ?: "[]")
    (0 until arr.length()).map { PeerPacketCompanion.parse(arr.getJSONObject(it)) }.sortedBy { it.etaMinutes }
} catch (e: Exception) {
    emptyList()
}

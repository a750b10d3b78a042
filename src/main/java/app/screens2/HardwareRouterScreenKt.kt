/*
 * Builds a hardware capability screen. On first composition it queries the device-to-device
 * capabilities and the SDK level into a one-line summary, and it runs the analyzer's default
 * seeding once. It then shows both in a single card under the shared top bar. ExtCard is a
 * separate helper that wraps InfoCardContent in a rounded surface card, passing kind through as
 * its label.
 */
@file:JvmName("HardwareRouterScreenKt")

package app.screens2

import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.miriza.AnalyzerBootstrap
import app.fieldwork.D2DCapabilitiesProvider
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R

@Composable
fun ExtCard(kind: String, title: String, body: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        content = { InfoCardContent(title = title, body = body, label = kind) }
    )
}

@Composable
fun HardwareRouterScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Computed only on the first composition and kept across recompositions. The NNAPI flag is
    // "да" at API 27 (O_MR1) or later, so API 26 gives "нет", while NAN and Direct mirror the
    // queried capability flags.
    val summary = remember {
        val caps = D2DCapabilitiesProvider.queryCapabilities(context.applicationContext)
        "NPU/NNAPI: " + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) "да" else "нет") +
                " · NAN: " + (if (caps.wifiAware) "да" else "нет") +
                " · Direct: " + (if (caps.wifiDirect) "да" else "нет")
    }
    // This block calls seedDefaults once, as a side effect, and then yields a fixed caption
    // string.
    val cacheKey = remember {
        AnalyzerBootstrap.seedDefaults(context.applicationContext)
        "opencl_dummy"
    }
    return Scaffold(
        topBar = { CommonTopBar(CachedComposablesG.slotA, CachedComposablesG.slotB, onBack) },
        content = { padding ->
            Card(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
                // The card applies Scaffold's inner padding before its own 16dp margin, so it sits
                // below the top bar.
                CardContent3(variant = 3, title = summary, caption = cacheKey)
            }
        }
    )
}

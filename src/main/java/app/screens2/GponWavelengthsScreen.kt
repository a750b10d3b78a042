/*
 * Shows the GPON wavelengths reference. GponWavelengthsScreen sets up a Scaffold with the shared
 * top bar and hands the Scaffold's inner padding to ScreenComposableLambda, which renders the
 * body. WavelengthCard lays out one entry: a bold title, a 6 dp gap, then body text in the muted
 * onSurfaceVariant colour.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * GPON wavelengths (routes calc_gpon and gpon_wavelengths): downstream, upstream, video overlay and
 * the note, the four cards ScreenComposableLambda 14 draws.
 */
@Composable
fun GponWavelengthsScreen(onBack: () -> Unit) {
    // pad holds the top bar's height; the body receives it so its content can start below the bar
    // instead of under it.
    Scaffold(topBar = { CommonTopBar(CachedComposablesB.headerSlot, CachedComposablesB.footerSlot, onBack) }) { pad ->
        ScreenComposableLambda(14).invoke(pad, currentComposer, 0)
    }
}

/** A wavelength card: the band in bold and what it carries. */
@Composable
fun WavelengthCard(title: String, body: String) {
    // Same corner radius and surface colour as GlossaryCard, plus a 1 dp elevation.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(6.dp))
            Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

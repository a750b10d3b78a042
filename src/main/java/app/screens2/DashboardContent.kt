/*
 * Renders a dashboard body as a vertically scrolling column of three identically styled cards,
 * placed inside the scaffold's inner padding. The first card shows ComposeBlock in mode 5, built
 * from items and header. The second shows BlockContent in mode 1, built from details and color.
 * The third shows ComposableLambdaImpl2, built from the weather overlay state. The class only
 * holds this data, and invoke must run inside composition.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.field.EmptyMarker
import app.field.WeatherOverlay

class DashboardContent(
    val items: ArrayList<Any?>,
    val header: EmptyMarker,
    val details: ArrayList<Any?>,
    val color: Long,
    val state: WeatherOverlay,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding order matters here. innerPadding is applied before verticalScroll, so the
        // scaffold's bars stay outside the scrolling area, and the 20dp padding after it insets
        // the content within the scroll.
        Column(
            Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each card uses the theme surface color, 14dp corners and 1dp elevation, so a style
            // change has to be repeated on all three.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) { ComposeBlock(5, items, header)() }

            // The column has no spacing of its own under Arrangement.Top, so these 12dp spacers
            // set the gaps between cards.
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) { BlockContent(details, color, 1)() }

            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) { ComposableLambdaImpl2(state)() }
        }
    }
}

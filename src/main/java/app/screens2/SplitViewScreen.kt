/*
 * Supplies a rounded, lightly elevated card that shows a title above a description. Also supplies
 * a split-view screen that places a shared top bar and a body in a Scaffold. PanelCard is
 * self-contained and takes its size and placement only from the caller's modifier.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


@Composable
fun PanelCard(title: String, description: String, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        // The 16 dp padding applies inside the card shape, so the text stays clear of the rounded
        // edges, while the caller's modifier sizes the card itself.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun SplitViewScreen(onBack: () -> Any?) {
    Scaffold(
        topBar = { CommonTopBar("Разделённый экран") { onBack() } },
        content = { padding -> ScreenComposables(22)(padding, currentComposer, 0) }
    )
}

package app.screens2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


/**
 * The caller must pass the modifier since there is no default, so size and placement come from
 * outside.
 */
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
        content = TitledTextLambda(title, description, 7)
    )
}

@Composable
fun SplitViewScreen(onBack: () -> Any?) {
    // Only the top bar takes onBack; the content is a fixed shared value.
    Scaffold(
        topBar = ComposeLambdaHolder(20, onBack),
        content = ListComposables.listLoading
    )
}

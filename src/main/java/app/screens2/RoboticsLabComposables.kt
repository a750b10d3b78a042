package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LabCard(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // The translucent surfaceVariant (40% alpha) and 2 dp vertical padding keep stacked cards
    // visually separate.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
        )
    ) {
        CardContent3(title, description, 4)
    }
}

@Composable
fun RoboticsLabScreen(
    onBack: () -> Unit,
    onBim: () -> Unit,
    onSwarm: () -> Unit,
    onTethered: () -> Unit
) {
    // onBack goes only to the top bar. The three lab callbacks go only to the content.
    Scaffold(topBar = ComposeLambdaHolder(11, onBack), content = androidx.compose.material3.carousel.a_2(onBim, onSwarm, onTethered, 8))
}

@file:JvmName("RoboticsLabComposables")

package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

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
    // The top bar (ComposeLambdaHolder kind 11) and the card list (carousel.a_2 kind 8) are
    // written here: the title, the back arrow and one card per demo.
    Scaffold(topBar = { CommonTopBar(CachedComposablesH.slotA, CachedComposablesH.slotB, onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            LabCard(stringResource(R.string.bim_demo_title), stringResource(R.string.bim_demo_info), onBim)
            LabCard("Рой роботов", "Протяжка кабеля тремя роботами: усилие, высота, температура", onSwarm)
            LabCard(stringResource(R.string.drone_title), "Осмотр фасада и ЛЭП с высоты до 50 м", onTethered)
        }
    }
}

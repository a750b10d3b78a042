package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * Drone screen (home tile "Привязной дрон"), as NavScreenContent kind 6 calls it: the top bar
 * (title drone_title and the back arrow, as ScreenBarLambda kinds 11-12 draw it) and one card that
 * opens the robotics lab, where the tethered-drone inspection runs.
 */
@Composable
fun DroneScreen(onBack: () -> Unit, onOpenLab: () -> Unit) {
    Scaffold(topBar = { CommonTopBar(HazardComposables.reportLambda, HazardComposables.cancelLambda, onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            LabCard(stringResource(R.string.robotics_lab_title), "Осмотр фасада и ЛЭП с высоты до 50 м", onOpenLab)
        }
    }
}

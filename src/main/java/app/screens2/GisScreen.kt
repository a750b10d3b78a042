package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.field.ManholeRepository
import app.field.OtdrImporter
import app.field.StorageHolder
import ru.prrsi.montazhnik.R

/**
 * Full-width surface card with 14dp corners and a light shadow; its content comes from
 * InfoCardContent.
 */
@Composable
fun GisCard(title: String, body: String, label: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        InfoCardContent(title, body, label)
    }
}

@Composable
fun GisScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // These get the application context, so none of them keeps a reference to the Activity.
    val manholeRepo = ManholeRepository(context.applicationContext)
    val trackRepo = LocalFieldTrackRepository(context.applicationContext)
    val storageHolder = StorageHolder(context.applicationContext)
    val otdrImporter = OtdrImporter(context.applicationContext)
    val otdrUri = remember { mutableStateOf<String?>(null) }
    val otdrFiles = remember { mutableStateOf<List<OtdrImportResult>>(emptyList()) }

    // Keyed on Unit, so the incoming OTDR files are listed once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        otdrFiles.value = otdrImporter.listIncoming()
    }

    val geoMeta = remember { mutableStateOf("") }
    // The starting values are 0.0 for startGi, 0 for index, and null for endGi until it is set.
    val startGi = remember { mutableStateOf(0.0) }
    val index = remember { mutableStateOf(0) }
    val isFinished = remember { mutableStateOf(false) }
    val endGi = remember { mutableStateOf<Long?>(null) }
    val fusions = remember { mutableStateOf(false) }

    // These strings are read here because stringResource only works in a composable; they are
    // passed on as plain strings.
    val labelNoManholes = stringResource(R.string.gis_nav_no_manholes)
    val labelSeed = stringResource(R.string.gis_nav_seed)
    val labelNoPosition = stringResource(R.string.gis_nav_no_position)

    Scaffold(
        topBar = { ScreenBarLambda(onBack) }) { innerPadding ->
        ScreenContentLambda6(
            trackRepo,
            storageHolder,
            manholeRepo,
            labelNoManholes,
            labelSeed,
            labelNoPosition,
            otdrUri,
            otdrFiles,
            geoMeta,
            startGi,
            index,
            fusions,
            isFinished,
            endGi,
            innerPadding
        )
    }
}

/*
 * Builds the GIS screen: three info cards, the manhole count, an OTDR trace overlay, the list of
 * incoming traces and a button that searches for the nearest manhole. GisScreen creates the
 * repositories, loads the incoming traces once and remembers six state holders, then passes them
 * all to GisContent for rendering. The button runs NearestManholeAction with those holders.
 * GisContent then shows the name, distance, far flag and error line they hold, so the found flag
 * must stay a non-null Boolean.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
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
import app.field.OtdrTrace
import app.fieldwork.LastKnownLocation
import ru.prrsi.montazhnik.R

/**
 * Shared card frame for the GIS screen; InfoCardContent lays out the title, body and label inside
 * it.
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
    // These four objects are built anew on each recomposition of GisScreen, because they are not
    // remembered.
    val manholeRepo = ManholeRepository(context.applicationContext)
    val trackRepo = LastKnownLocation(context.applicationContext)
    val storageHolder = StorageHolder(context.applicationContext)
    val otdrImporter = OtdrImporter(context.applicationContext)
    // The trace drawn over the map: the first one waiting under OTDR/traces.
    val otdrUri = remember { mutableStateOf<OtdrTrace?>(null) }
    val otdrFiles = remember { mutableStateOf<List<*>>(emptyList<OtdrTrace>()) }

    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition: it stores every incoming trace and selects
        // the first one, or null when none are waiting, which hides the overlay.
        otdrImporter.listIncoming().let { otdrFiles.value = it; otdrUri.value = it.firstOrNull() }
    }

    // The nearest manhole: name, distance (km), bearing, far flag, found flag and the error line.
    val geoMeta = remember { mutableStateOf<String?>("") }
    // The initial values matter: GisContent casts hasResult (isFinished) and farFlag (fusions) to
    // Boolean, so both start as false, and the error line (endGi) starts null so nothing is shown.
    val startGi = remember { mutableStateOf<Double?>(0.0) }
    val index = remember { mutableStateOf<Int?>(0) }
    val isFinished = remember { mutableStateOf<Boolean?>(false) }
    val endGi = remember { mutableStateOf<String?>(null) }
    val fusions = remember { mutableStateOf<Boolean?>(false) }

    // The labels are resolved here because stringResource can only run in composition, while
    // NearestManholeAction runs from a click handler.
    val labelNoManholes = stringResource(R.string.gis_nav_no_manholes)
    val labelSeed = stringResource(R.string.gis_nav_seed)
    val labelNoPosition = stringResource(R.string.gis_nav_no_position)

    Scaffold(
        topBar = { CommonTopBar(ComposeLambdaCacheN4.chipLambda, ComposeLambdaCacheN4.badgeLambda, onBack) }) { innerPadding ->
        GisContent(
            manholeRepo,
            trackRepo,
            storageHolder,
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

/**
 * The GIS body (ScreenContentLambda6 kind 2, moved here): maps, manholes and navigation cards, the
 * OTDR trace over the map, the incoming traces and the nearest-manhole search (NearestManholeAction).
 */
@Composable
fun GisContent(
    repository: ManholeRepository,
    location: LastKnownLocation,
    solver: StorageHolder,
    text: String,
    format: String,
    fourth: String,
    state: MutableState<OtdrTrace?>,
    items: MutableState<List<*>>,
    selectedName: MutableState<String?>,
    message: MutableState<Double?>,
    count: MutableState<Int?>,
    farFlag: MutableState<Boolean?>,
    hasResult: MutableState<Boolean?>,
    primary: MutableState<String?>,
    innerPadding: PaddingValues,
) {
    // The whole body scrolls vertically; the inner 20 dp padding applies inside the scaffold
    // padding.
    Column(
        Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        GisCard(
            stringResource(R.string.gis_maps_title),
            stringResource(R.string.gis_maps_body),
            stringResource(R.string.gis_maps_value)
        )
        Spacer(Modifier.height(12.dp))
        // loadManholes() runs on every recomposition of this body.
        val manholeCount = repository.loadManholes().size
        val manholesTitle = stringResource(R.string.gis_manholes_title)
        val manholesBody = stringResource(R.string.gis_manholes_body)
        // With 0 manholes the plain value string is shown; with 5, the count format receives 5.
        val manholesValue = if (manholeCount > 0) {
            stringResource(R.string.gis_manholes_count, manholeCount)
        } else {
            stringResource(R.string.gis_manholes_value)
        }
        GisCard(manholesTitle, manholesBody, manholesValue)
        Spacer(Modifier.height(12.dp))
        GisCard(
            stringResource(R.string.gis_nav_title),
            stringResource(R.string.gis_nav_body),
            stringResource(R.string.gis_nav_value)
        )
        // Nothing is drawn when no trace is selected or the selected trace has no events; the
        // overlay receives the file name without .sor, so a.sor is passed as a.
        val trace = state.value as OtdrTrace?
        if (trace != null) {
            if (trace.events.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                GisTraceOverlay(trace.fileName.removeSuffix(".sor"), trace.lengthKm, trace.events)
            }
        }
        Spacer(Modifier.height(16.dp))
        GisItemsBlock(items.value as List<*>)
        Spacer(Modifier.height(16.dp))
        // Keyed on the repositories and labels only; the state holders are not keys, so a new
        // holder object passed in later would not reach an already remembered action.
        val onNavigate = remember(repository, location, solver, text, format, fourth) {
            NearestManholeAction(
                repository, location, solver, text, format as String, fourth as String,
                selectedName, message, count, farFlag, hasResult, primary
            )
        }
        Button(
            onClick = onNavigate,
            modifier = Modifier.fillMaxWidth(),
            content = { ScreenComposableLambda(13).invoke(this, currentComposer, 0) }
        )
        // The error line appears whenever primary is non-null, regardless of whether the result
        // below is shown.
        if (primary.value as String? != null) {
            Text(
                primary.value as String? ?: "",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // hasResult.value must be a non-null Boolean. message holds the distance in km; the
        // result shows it in metres and in steps of 0.7 m (1.2 km: 1200 m, ~1714 steps).
        if (hasResult.value as Boolean) {
            Text(
                stringResource(
                    R.string.gis_nav_result,
                    selectedName.value as String,
                    (message.value as Number).toDouble() * 1000,
                    ((message.value as Number).toDouble() * 1000 / 0.7).toInt()
                ),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // The far hint is shown only together with a result, never on its own.
            if (farFlag.value as Boolean) {
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.gis_nav_far_hint),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/** The OTDR traces waiting under OTDR/traces: file, length and loss. */
@Composable
fun GisItemsBlock(items: List<*>) {
    Column {
        // Items that are not OtdrTrace are skipped; length and loss are printed with one decimal
        // in the default locale, so 12.34 km prints as 12.3 (12,3 where the locale uses commas).
        items.filterIsInstance<OtdrTrace>().forEach { t ->
            Text("${t.fileName} · ${"%.1f".format(t.lengthKm)} км · ${"%.1f".format(t.totalLossDb)} дБ", style = MaterialTheme.typography.bodySmall)
        }
    }
}

package app.screens2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.GeoPhoto
import app.field.GeoPhotoStore
import app.field.PdfReportBuilder
import app.field.PhotoGeotagger
import app.field.PhotoVault
import app.fieldwork.SpliceNode
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import ru.prrsi.montazhnik.R

/** Top bar of the documents screen: title and back (ListItemLambdas, ScreenContentLambda3 1/2). */
@Composable
internal fun DocumentTopBar(onBack: () -> Unit) {
    CommonTopBar(ListItemLambdas.blockA, ListItemLambdas.blockB, onBack)
}

/**
 * Camera answer of the documents screen (PhotoProcessAction, as the first commit joins them): the
 * coupling photo whose path [closeInfo] holds goes through PhotoEvidenceLoader (geotag with a fix
 * of ≤ 3 m, signed .evidence, the evidence ledger, GeoPhotoStore, the vault); its status goes to
 * [photoInfo], the stored photos to [photoList].
 */
@Suppress("UNCHECKED_CAST")
internal fun handlePhotoResult(
    success: Boolean,
    scope: CoroutineScope,
    closeInfo: MutableState<String?>,
    photoInfo: MutableState<String>,
    geotagger: PhotoGeotagger,
    selectedLabel: String,
    geoPhotoStore: GeoPhotoStore,
    ctx: Context,
    photoList: MutableState<List<GeoPhoto>>,
) = PhotoProcessAction(scope, closeInfo, photoInfo, geotagger, selectedLabel, geoPhotoStore, ctx, photoList as MutableState<Any?>).invoke(success)

/**
 * Body of the documents screen: splice-point choice, the KS-3 and scheme cards, the geo-tagged
 * coupling photo (camera) with the photos and their share, the last generated document with share,
 * and the documents made before.
 */
@Composable
internal fun DocumentContent(
    padding: PaddingValues,
    geotagger: PhotoGeotagger,
    photoList: MutableState<List<GeoPhoto>>,
    ctx: Context,
    pdfBuilder: PdfReportBuilder,
    errorMsg: MutableState<String?>,
    pdfStatus: MutableState<String>,
    docList: MutableState<List<File>>,
    allNodes: List<SpliceNode>,
    cameraLauncher: ActivityResultLauncher<Uri>,
    selectedNode: SpliceNode?,
    selectedLabel: String,
    selectedNodeId: MutableState<String?>,
    sdf: SimpleDateFormat,
    closeInfo: MutableState<String?>,
    photoInfo: MutableState<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Splice point whose label names the photos.
        Text("Муфта: $selectedLabel" + (selectedNode?.let { " (${it.id})" } ?: ""), fontWeight = FontWeight.Bold)
        if (allNodes.size > 1) {
            Row { allNodes.forEach { n -> TextButton(onClick = { selectedNodeId.value = n.id }) { Text(n.id) } } }
        }
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
            DocumentCardContent(0, pdfBuilder, errorMsg, pdfStatus, docList).invoke(this)
        }
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
            DocumentCardContent(1, pdfBuilder, errorMsg, pdfStatus, docList).invoke(this)
        }
        // The KS-2 card (GateContent kind 0): DocumentKs2Click is ReportActionLambda kind 2, whose
        // act is buildKs2Act; its path, type and hash go to the generated-document card below.
        val ks2Hash = remember { mutableStateOf<Any?>(null) }
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.doc_ks2_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                Text(stringResource(R.string.doc_ks2_body), style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = {
                        @Suppress("UNCHECKED_CAST")
                        buildKs2Act(ctx, photoList, errorMsg as MutableState<Any?>, pdfStatus as MutableState<Any?>, ks2Hash, pdfBuilder)
                        docList.value = pdfBuilder.listDocuments()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.doc_ks2_btn)) }
                ks2Hash.value?.let { Text("SHA-256: $it", style = MaterialTheme.typography.bodySmall) }
            }
        }
        // "Photograph the coupling" (ScreenContentLambda6 kind 1's launch button): CouplingPhotoAction
        // keeps the photo's path in closeInfo for the camera's answer (handlePhotoResult).
        val onLaunch = remember(ctx, cameraLauncher) { CouplingPhotoAction(ctx, cameraLauncher, closeInfo) }
        Button(onClick = onLaunch, modifier = Modifier.fillMaxWidth()) { ComposableButtonContent(20).invoke(this, currentComposer, 0) }
        if (photoInfo.value.isNotEmpty()) Text(photoInfo.value)
        photoList.value.forEach { p ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(File(p.path).name + "  " + sdf.format(Date(p.timestampMs)) + "  " +
                    if (p.geotagVerified) "геометка подтверждена" else "геометка не подтверждена",
                    style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                // A plain photo shares as it is (SharePhotoAction, TaskDispatcher kind 16); a vault photo is decrypted to a preview first.
                TextButton(onClick = {
                    val f = File(p.path)
                    (if (f.name.endsWith(".enc")) PhotoVault.exportPreview(ctx, f) else f)?.let { SharePhotoAction(ctx, it).invoke() }
                }) { Text(stringResource(R.string.road_share_cd)) }
            }
        }
        // The splice report of the chosen splice point (ScreenContentLambda6 kind 1's report button,
        // SpliceReportAction kind 0): the nearby photos' count goes to photoInfo, the PDF's path and
        // title to the generated-document card below.
        val signature = remember { mutableStateOf<Any?>(null) }
        OutlinedButton(
            onClick = { buildSpliceReport(ctx, selectedNode, selectedLabel, pdfBuilder, photoList, photoInfo, errorMsg, pdfStatus, signature) },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Отчёт по разварке (PDF)") }
        // The last generated document (SchemeClickHandler puts its path here).
        errorMsg.value?.let { path ->
            val file = File(path)
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.doc_generated, pdfStatus.value + " — " + file.name))
                    // The document's share is BidResult kind 3 (its path in the state, its type from the name).
                    OutlinedButton(onClick = BidResult(ctx, mutableStateOf<Any?>(file.absolutePath), 3)) { Text(stringResource(R.string.doc_share)) }
                }
            }
        }
        Text(stringResource(R.string.doc_prev), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        docList.value.forEach { f ->
            Text(f.name + "  " + sdf.format(Date(f.lastModified())), style = MaterialTheme.typography.bodySmall)
        }
    }
}

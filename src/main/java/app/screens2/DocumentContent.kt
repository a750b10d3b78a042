package app.screens2

import android.content.Context
import android.content.Intent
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.field.GeoPhoto
import app.field.GeoPhotoStore
import app.field.PdfReportBuilder
import app.field.PhotoGeotagger
import app.field.SignatureUtils
import app.fieldwork.SpliceNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import ru.prrsi.montazhnik.R

/** Top bar of the documents screen: title and back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DocumentTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.doc_title)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_nav))
            }
        }
    )
}

/** Where the camera (TakePicture) writes the documents screen's photo before it is tagged. */
internal fun documentCaptureFile(ctx: Context): File =
    File(File(ctx.filesDir, "photos").also { it.mkdirs() }, "capture_pending.jpg")

/**
 * Camera answer of the documents screen: the captured photo is named after the splice label and
 * the time, tagged with the current GPS fix (≤ 3 m, signed .geotag) and added to GeoPhotoStore.
 * Without such a fix the photo stays untagged and out of the list.
 */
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
) {
    val pending = documentCaptureFile(ctx)
    if (!success || !pending.exists() || pending.length() == 0L) {
        closeInfo.value = ctx.getString(R.string.camera_no_photo)
        return
    }
    scope.launch {
        val photo = File(pending.parentFile, "${selectedLabel}_${System.currentTimeMillis()}.jpg")
        val fix = withContext(Dispatchers.IO) {
            pending.renameTo(photo)
            geotagger.currentFix()
        }
        if (fix == null) {
            closeInfo.value = "Нет точной геопозиции (нужно ≤ 3 м): фото ${photo.name} сохранено без геометки"
            return@launch
        }
        withContext(Dispatchers.IO) {
            PhotoGeotagger.saveGeotag(photo.absolutePath, fix)
            geoPhotoStore.addPhoto(photo.absolutePath, fix.latitude, fix.longitude, fix.accuracyM,
                SignatureUtils.sha256Hex(photo.readBytes()), false)
        }
        photoList.value = geoPhotoStore.loadPhotos()
        closeInfo.value = null
        photoInfo.value = "%s: %.6f, %.6f (±%.1f м)".format(java.util.Locale.US, photo.name, fix.latitude, fix.longitude, fix.accuracyM)
    }
}

/** Shares a generated document through the app's FileProvider (chooser). */
internal fun shareDocument(ctx: Context, file: File) {
    val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType(if (file.name.endsWith(".pdf")) "application/pdf" else "application/octet-stream")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ctx.startActivity(Intent.createChooser(send, ctx.getString(R.string.doc_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Body of the documents screen: splice-point choice, the KS-3 and scheme cards, the geo-tagged
 * photo (camera), the last generated document with share, and the documents made before.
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
        Button(
            onClick = {
                val file = documentCaptureFile(ctx)
                cameraLauncher.launch(FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file))
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Фото с геометкой") }
        closeInfo.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (photoInfo.value.isNotEmpty()) Text(photoInfo.value)
        photoList.value.forEach { p ->
            Text(File(p.path).name + "  " + sdf.format(Date(p.timestampMs)) + "  " +
                if (p.geotagVerified) "геометка подтверждена" else "геометка не подтверждена",
                style = MaterialTheme.typography.bodySmall)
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
                    OutlinedButton(onClick = { shareDocument(ctx, file) }) { Text(stringResource(R.string.doc_share)) }
                }
            }
        }
        Text(stringResource(R.string.doc_prev), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        docList.value.forEach { f ->
            Text(f.name + "  " + sdf.format(Date(f.lastModified())), style = MaterialTheme.typography.bodySmall)
        }
    }
}

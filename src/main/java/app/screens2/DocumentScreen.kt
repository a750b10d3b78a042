package app.screens2

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.fieldwork.SpliceGraphStore
import app.field.GeoPhotoStore
import app.field.LabelParser
import app.field.PdfReportBuilder
import app.field.PhotoGeotagger
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun DocumentScreen(
    onBack: () -> Unit
) {
    val ctx = LocalContext.current
    val pdfBuilder = remember { PdfReportBuilder(ctx) }

    // ===== Все стейты через remember =====
    val geotagger = remember { PhotoGeotagger(ctx) }
    val geoPhotoStore = remember { GeoPhotoStore(ctx) }

    val spliceStore = remember {
        SpliceGraphStore(ctx.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE))
    }
    val allNodes = remember {
        // The graph is read and sorted by id once per composition. Changes saved later only appear
        // after the screen is recreated.
        spliceStore.loadGraph().sortedWith { a, b -> a.id.compareTo(b.id) }
    }
    // Starts as null when the stored graph is empty.
    val selectedNodeId = remember { mutableStateOf(allNodes.firstOrNull()?.id) }
    // An id that no longer matches any node falls back to the first node. An empty graph gives
    // null.
    val selectedNode = allNodes.find { it.id == selectedNodeId.value } ?: allNodes.firstOrNull()

    // Если метку получить не удалось, используется «М-12».
    val selectedLabel = remember(selectedNode) {
        val parsed = LabelParser.extractLabel(selectedNode)
        if (parsed.isNullOrBlank()) "М-12" else parsed
    }

    val sdf = remember { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }
    val errorMsg = remember { mutableStateOf<String?>(null) }

    val pdfStatus = remember { mutableStateOf("") }
    // The document list is read once here. It stays stale until something assigns docList again.
    val docList = remember { mutableStateOf(pdfBuilder.listDocuments()) }

    val photoList = remember { mutableStateOf(geoPhotoStore.loadPhotos()) }
    val photoInfo = remember { mutableStateOf("") }

    val closeInfo = remember { mutableStateOf<String?>(null) }

    val scope = rememberCoroutineScope()

    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        handlePhotoResult(success, scope, closeInfo, photoInfo, geotagger, selectedLabel, geoPhotoStore, ctx, photoList)
    }

    // Список геофото перечитывается при входе на экран.
    LaunchedEffect(Unit) {
        photoList.value = geoPhotoStore.loadPhotos()
    }

    // ===== Вёрстка =====
    Scaffold(
        topBar = { DocumentTopBar(onBack) }
    ) { p1 ->
        DocumentContent(p1, geotagger, photoList, ctx, pdfBuilder, errorMsg, pdfStatus, docList, allNodes, cameraLauncher, selectedNode, selectedLabel, selectedNodeId, sdf, closeInfo, photoInfo)
    }
}

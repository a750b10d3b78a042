package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.defect.ui.AddStockItemCoroutine
import app.defect.ui.MainViewModel
import app.screens2.RefusalActCoroutine
import app.field.GeoPhoto
import app.field.GeoPhotoEntry
import app.field.MaterialUsed
import app.field.PaintedText
import app.field.Party
import app.field.PdfReportBuilder
import app.field.PhotoVault
import app.field.SpliceRecord
import app.field.SyncClient
import app.field.SyncSession
import app.field.WorkItem
import app.fieldwork.WorkOrder
import app.fieldwork.ReportSource
import app.fieldwork.SyncPayload
import app.service.QueryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

/**
 * Click handler shared by several screens; [kind] selects which action runs.
 */
class ReportActionLambda : () -> Unit {
    /**
     * kind selects the branch in invoke. The remaining fields are cast to types that depend on it.
     * Three constructors fix kind at 1, 2 or 3, and the generic one takes it from the caller. Any
     * kind other than 0 to 3 runs the stock-item branch. A field stored under the wrong kind fails
     * with ClassCastException only when the click happens.
     */
    val kind: Int
    val receiver: Any?
    val sourceState: MutableState<*>
    val environment: Any?
    val resultState: MutableState<*>
    val auxiliary: Any?
    val dependency: Any?

    constructor(
        context: Context,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        auxiliary: MutableState<*>,
        dependency: MutableState<*>,
        builder: PdfReportBuilder,
    ) {
        kind = 2
        receiver = builder
        this.sourceState = sourceState
        environment = context
        this.resultState = resultState
        this.auxiliary = auxiliary
        this.dependency = dependency
    }

    constructor(
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        scope: CoroutineScope,
        auxiliary: MutableState<*>,
        service: QueryService,
        environment: State<*>,
    ) {
        kind = 3
        this.sourceState = sourceState
        this.resultState = resultState
        receiver = scope
        this.auxiliary = auxiliary
        dependency = service
        this.environment = environment
    }

    constructor(
        receiver: Any?,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        auxiliary: MutableState<*>,
        dependency: MutableState<*>,
        environment: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.receiver = receiver
        this.sourceState = sourceState
        this.resultState = resultState
        this.auxiliary = auxiliary
        this.dependency = dependency
        this.environment = environment
    }

    constructor(
        scope: CoroutineScope,
        session: SyncSession,
        client: SyncClient,
        payload: SyncPayload,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
    ) {
        kind = 1
        receiver = scope
        auxiliary = session
        dependency = client
        environment = payload
        this.sourceState = sourceState
        this.resultState = resultState
    }

    /**
     * These casts are unchecked for generic MutableState, so a wrong element type only shows up
     * when a value is read or written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                val generatedReportType = auxiliary as MutableState<Any?>
                val generatedReportHash = dependency as MutableState<Any?>
                val source = environment as ReportSource
                val isGeneratingReport = sourceState as MutableState<Boolean>
                // The flag is set synchronously before launching, so a second click while it is
                // true launches nothing.
                if (!isGeneratingReport.value) {
                    isGeneratingReport.value = true
                    val generatedReportPath = resultState as MutableState<Any?>
                    // Path, type and hash from the previous report are cleared before the launch,
                    // so none of them shows while the new report is pending.
                    generatedReportPath.value = null
                    generatedReportType.value = null
                    generatedReportHash.value = null
                    scope.launch(
                        block = RefusalActCoroutine(
                            source,
                            isGeneratingReport,
                            generatedReportHash,
                            generatedReportType,
                            generatedReportPath,
                            null
                        )
                    )
                }
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val session = auxiliary as SyncSession
                val client = dependency as SyncClient
                val payload = environment as SyncPayload
                // Each click launches a new coroutine on Dispatchers.IO, keeping the sync work off
                // the calling thread.
                scope.launch(
                    Dispatchers.IO,
                    block = SyncCoroutine(session, client, payload, sourceState, resultState, null)
                )
            }
            // Everything in this branch runs on the calling thread: photo decryption, PDF building
            // and the file write all happen inside the click.
            2 -> {
                val builder = receiver as PdfReportBuilder
                val context = environment as Context
                val generatedReportType = auxiliary as MutableState<Any?>
                val generatedReportHash = dependency as MutableState<Any?>
                val generatedReportPath = resultState as MutableState<Any?>
                val photosState = sourceState as State<List<GeoPhoto>>

                // startedAt is two hours before now (7 200 000 ms). actStartDate is 30 days before
                // now: 30L × 24 × 3 600 000 = 2 592 000 000 ms. The L keeps this product in Long,
                // because it is larger than Int.MAX_VALUE and would wrap as an Int.
                val order = WorkOrder(
                    contractNumber = "WO-${Date().time % 10000}",
                    startedAt = System.currentTimeMillis() - 7_200_000,
                    finishedAt = System.currentTimeMillis(),
                    materials = listOf(
                        MaterialUsed("Кабель оптический SM", 120.0, "м"),
                        MaterialUsed("Гильза КДЗС", 6.0, "шт"),
                        MaterialUsed("Коннектор SC/APC", 4.0, "шт"),
                    ),
                    splices = listOf(
                        SpliceRecord("Волокно #1", 0.02),
                        SpliceRecord("Волокно #2", 0.03),
                        SpliceRecord("Волокно #3", 0.01),
                    ),
                    photoCount = photosState.value.size,
                    workItems = listOf(
                        WorkItem(120.0, 180.0, "Прокладка кабеля в канализации", "м"),
                        WorkItem(3.0, 1200.0, "Сварка волокон (муфта М1)", "шт"),
                        WorkItem(1.0, 3500.0, "Монтаж кросса", "шт"),
                    ),
                    customer = Party("ООО «Заказчик-Связь»", "7701234567", 28),
                    contractor = Party("ООО «Монтажник»", "7809876543", 20),
                    actStartDate = System.currentTimeMillis() - 30L * 24 * 3_600_000,
                    geoPhotos = photosState.value.map { entry ->
                        val fileName = entry.photoPath.substringAfterLast('/')
                        // Unreadable photos are kept in the list without bytes.
                        val bytes = try {
                            if (entry.photoPath.endsWith(".enc")) {
                                PhotoVault.decryptToBytes(context, File(entry.photoPath))
                            } else {
                                File(entry.photoPath).readBytes()
                            }
                        } catch (e: Exception) {
                            null
                        }
                        GeoPhotoEntry(
                            fileName = fileName,
                            latitude = entry.latitude,
                            longitude = entry.longitude,
                            accuracyM = entry.accuracyM,
                            verified = entry.geotagSigned,
                            evidenceVerified = entry.evidenceVerified,
                            photoBytes = bytes,
                        )
                    },
                )

                // Date and times use the device's default locale and time zone. The formatters are
                // created per click and are not shared between threads.
                val centerX = builder.centerX
                val sdfDate = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault())
                val sdfTime = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
                val date = sdfDate.format(java.util.Date())
                val startTime = sdfTime.format(java.util.Date(order.startedAt))
                val endTime = sdfTime.format(java.util.Date(order.finishedAt))

                val lines = mutableListOf<PaintedText>()
                lines += PaintedText(
                    (if (builder.isNorwegian()) "AKT NR " else "АКТ № ") + order.contractNumber,
                    builder.titlePaint,
                    centerX
                )
                lines += PaintedText(
                    if (builder.isNorwegian()) "om utførte arbeider (KS-2)"
                    else "о приёмке выполненных работ (КС-2)",
                    builder.subtitlePaint,
                    centerX
                )
                lines += builder.blankLine()
                lines += builder.headerLines(order)
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Dato:" else "Дата:") + " " + date
                )
                val objectLabel = if (builder.isNorwegian()) "Objekt:" else "Объект:"
                val norwegian = builder.isNorwegian()
                var objectAddress = "ул. Ленина, д. 42"
                if (norwegian) {
                    objectAddress = "ул. Ленина, д. 42".trim()
                    if (objectAddress.isNotEmpty()) {
                        objectAddress.contains(",")
                    }
                }
                lines += builder.textLine(objectLabel + " " + objectAddress)
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Arbeidstype:" else "Вид работ:") + " Монтаж ВОЛС"
                )
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Lag:" else "Бригада:") + " Бригада №1"
                )
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Ingeniør:" else "Инженер:") + " Иванов И.И."
                )
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Arbeidstid:" else "Время работ:") +
                            " " + startTime + "–" + endTime
                )
                lines += builder.blankLine()

                // workItems is never empty with the list built above, so the materials branch only
                // runs if that list changes.
                if (order.workItems.isNotEmpty()) {
                    lines += builder.sectionHeader(
                        if (builder.isNorwegian()) "--- VEDLEGG: ARBEIDER ---" else "--- Ведомость выполненных работ ---"
                    )
                    lines += builder.workTableHeader()
                    order.workItems.forEachIndexed { index, item ->
                        lines += builder.workTableRow(index + 1, item)
                    }
                    lines += builder.workTableTotals(order.workItems)
                } else {
                    lines += builder.sectionHeader(
                        if (builder.isNorwegian()) "--- Brukte materialer ---" else "--- Использованные материалы ---"
                    )
                    order.materials.forEach { m ->
                        lines += builder.textLine("• ${m.quantity} ${m.unit} — ${m.name}")
                    }
                    lines += builder.blankLine()
                    lines += builder.noteLine(
                        if (builder.isNorwegian()) "Arbeidslisten er ikke fylt ut." else "Ведомость работ не заполнена."
                    )
                }

                if (order.splices.isNotEmpty()) {
                    lines += builder.blankLine()
                    lines += builder.sectionHeader(
                        if (builder.isNorwegian()) "--- Sveissskjøter ---" else "--- Сварные соединения ---"
                    )
                    order.splices.forEach { s ->
                        val fiberId = s.fiberId
                        val lossDb = s.lossDb
                        builder.isNorwegian()
                        lines += builder.textLine("• $fiberId — $lossDb дБ (OK)")
                    }
                }

                lines += builder.blankLine()
                // photoCount counts every photo, including ones whose bytes could not be read.
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Fotodokumentasjon:" else "Фотофиксация:") +
                            " " + order.photoCount
                )

                val reportPhotos = order.geoPhotos
                if (reportPhotos.isNotEmpty()) {
                    lines += builder.blankLine()
                    lines += builder.sectionHeader(
                        if (builder.isNorwegian()) "--- Fotofeste (geotaggede bilder) ---"
                        else "--- Фотопривязка (геотегированные фото) ---"
                    )
                    for (gp in reportPhotos) {
                        // Both evidenceVerified and verified are needed for the first status.
                        // verified alone gives the signed status, and evidenceVerified without
                        // verified falls to the "no" status.
                        val status = when {
                            gp.evidenceVerified && gp.verified ->
                                if (builder.isNorwegian()) "VERIFISERT" else "ВЕРИФИЦИРОВАНО"
                            gp.verified ->
                                if (builder.isNorwegian()) "SIGNERT" else "ПОДПИСАНО"
                            else ->
                                if (builder.isNorwegian()) "NEI" else "НЕТ"
                        }
                        // The name is cut to its first 28 characters; the full name stays in
                        // GeoPhotoEntry.
                        lines += builder.textLine(
                            "• " + gp.fileName.take(28) + " — " + status
                        )
                    }
                }

                lines += builder.blankLine()
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Levert:" else "Сдал:") + " _______________ Иванов И.И."
                )
                lines += builder.textLine(
                    (if (builder.isNorwegian()) "Mottatt:" else "Принял:") +
                            " _______________ " +
                            (order.customer.signerName.takeIf { !it.isBlank() } ?: "")
                )
                lines += builder.blankLine()
                lines += builder.noteLine(
                    if (builder.isNorwegian())
                        "Signert med enhetsnøkkel (ECDSA P-256). Ikke en kvalifisert elektronisk signatur."
                    else
                        "Подписано ключом устройства (ECDSA P-256, Android Keystore). Не является УКЭП."
                )

                // Only photos with bytes are passed for embedding. The text section above still
                // lists every photo, so the list and the embedded images can differ in count.
                val pdfBytes = builder.buildPdf(
                    lines = lines,
                    photos = reportPhotos.filter { it.photoBytes != null }
                )

                // The dots are removed from the dd.MM.yyyy date, leaving eight digits.
                // contractNumber repeats every 10 000 ms, and writeBytes overwrites an existing
                // file, so two reports on the same day can share one file.
                val fileName = "KS2-${order.contractNumber}-${date.replace(".", "")}.pdf"
                val file = File(builder.outputDir, fileName)
                file.writeBytes(pdfBytes)

                // lastHash() is read only after buildPdf and saveMetadata have run for this file.
                builder.saveMetadata(file, pdfBytes)

                // The path is published only after the file has been written.
                generatedReportPath.value = file.absolutePath
                generatedReportType.value = "КС-2"
                generatedReportHash.value = builder.lastHash()
            }
            3 -> {
                val scope = receiver as CoroutineScope
                val secondState = auxiliary as MutableState<*>
                val service = dependency as QueryService
                val observed = environment as State<*>
                val queryState = sourceState
                // The query is read at click time. A value that is not a String throws.
                val query = queryState.value as String
                submitQuery(queryState, resultState, scope, secondState, service, observed, query)
            }
            else -> {
                val viewModel = receiver as MainViewModel
                val unitState = auxiliary as MutableState<String>
                val categoryState = dependency as MutableState<String>
                val dialogVisible = environment as MutableState<Boolean>
                val quantityState = sourceState as MutableState<String>
                // Empty or unparseable quantity text becomes 0.0 instead of stopping the add.
                val parsedQuantity = quantityState.value.toDoubleOrNull()
                val quantity = parsedQuantity ?: 0.0
                val nameState = resultState as MutableState<String>
                val name = nameState.value
                val unit = unitState.value
                val category = categoryState.value
                viewModel.viewModelScope.launch(
                    block = AddStockItemCoroutine(viewModel, name, unit, category, quantity, null, 1)
                )
                // Name, unit, category and quantity were already copied into locals, so clearing
                // the fields does not change what the coroutine adds. categoryState is not
                // cleared, so the next entry keeps the last category.
                dialogVisible.value = false
                nameState.value = ""
                unitState.value = ""
                quantityState.value = ""
            }
        }
    }
}

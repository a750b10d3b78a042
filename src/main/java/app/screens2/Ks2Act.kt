package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.field.GeoPhoto
import app.field.GeoPhotoEntry
import app.field.MaterialUsed
import app.field.PaintedText
import app.field.Party
import app.field.PdfReportBuilder
import app.field.PhotoVault
import app.field.SpliceRecord
import app.field.WorkCompletion
import app.field.WorkItem
import java.io.File
import java.util.Date

/**
 * The KS-2 act (ReportActionLambda kind 2, the documents screen's "Сформировать КС-2"), moved out
 * of the dispatcher so that it builds without the dispatcher's other branches.
 */
internal fun buildKs2Act(
    context: Context,
    photosState: State<List<GeoPhoto>>,
    generatedReportPath: MutableState<Any?>,
    generatedReportType: MutableState<Any?>,
    generatedReportHash: MutableState<Any?>,
    builder: PdfReportBuilder,
) {
    // Everything in this branch runs on the calling thread: photo decryption, PDF building
    // and the file write all happen inside the click.
    // startTimeMs is two hours before now (7 200 000 ms). contractDateMs is 30 days before
    // now: 30L × 24 × 3 600 000 = 2 592 000 000 ms. The L keeps this product in Long,
    // because it is larger than Int.MAX_VALUE and would wrap as an Int.
    val materials = listOf(
        MaterialUsed("Кабель оптический SM", 120.0, "м"),
        MaterialUsed("Гильза КДЗС", 6.0, "шт"),
        MaterialUsed("Коннектор SC/APC", 4.0, "шт"),
    )
    val splices = listOf(
        SpliceRecord("Волокно #1", 0.02),
        SpliceRecord("Волокно #2", 0.03),
        SpliceRecord("Волокно #3", 0.01),
    )
    val number = "WO-${Date().time % 10000}"
    // The order is the twin WorkCompletion; its materials and splices are the names of the lists
    // above, and the act's start date is the contract date.
    val order = WorkCompletion(
        orderId = number,
        address = "ул. Ленина, д. 42",
        workType = "Монтаж ВОЛС",
        startTimeMs = System.currentTimeMillis() - 7_200_000,
        endTimeMs = System.currentTimeMillis(),
        materials = materials.map { it.name },
        fiberSplices = splices.map { it.fiberId },
        engineerName = "Иванов И.И.",
        brigadeName = "Бригада №1",
        contractNumber = number,
        photoCount = photosState.value.size,
        workItems = listOf(
            WorkItem("Прокладка кабеля в канализации", "м", 120.0, 180.0),
            WorkItem("Сварка волокон (муфта М1)", "шт", 3.0, 1200.0),
            WorkItem("Монтаж кросса", "шт", 1.0, 3500.0),
        ),
        customer = Party("ООО «Заказчик-Связь»", "7701234567"),
        contractor = Party("ООО «Монтажник»", "7809876543"),
        contractDateMs = System.currentTimeMillis() - 30L * 24 * 3_600_000,
    )
    val geoPhotos = photosState.value.map { entry ->
        val fileName = entry.path.substringAfterLast('/')
        // Unreadable photos are kept in the list without bytes.
        val bytes = try {
            if (entry.path.endsWith(".enc")) {
                PhotoVault.readDecrypted(context, File(entry.path))
            } else {
                File(entry.path).readBytes()
            }
        } catch (e: Exception) {
            null
        }
        GeoPhotoEntry(
            fileName = fileName,
            latitude = entry.latitude,
            longitude = entry.longitude,
            accuracyM = entry.accuracyM,
            verified = entry.geotagVerified,
            evidenceVerified = entry.evidenceVerified,
            photoBytes = bytes,
        )
    }

    // Date and times use the device's default locale and time zone. The formatters are
    // created per click and are not shared between threads.
    val centerX = builder.contentWidth
    val sdfDate = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault())
    val sdfTime = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
    val date = sdfDate.format(java.util.Date())
    val startTime = sdfTime.format(java.util.Date(order.startTimeMs))
    val endTime = sdfTime.format(java.util.Date(order.endTimeMs))

    val lines = ArrayList<PaintedText>()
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
    lines += builder.emptyCell()
    lines += builder.buildContractRows(order)
    lines += builder.textCell(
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
    lines += builder.textCell(objectLabel + " " + objectAddress)
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Arbeidstype:" else "Вид работ:") + " Монтаж ВОЛС"
    )
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Lag:" else "Бригада:") + " Бригада №1"
    )
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Ingeniør:" else "Инженер:") + " Иванов И.И."
    )
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Arbeidstid:" else "Время работ:") +
                " " + startTime + "–" + endTime
    )
    lines += builder.emptyCell()

    // workItems is never empty with the list built above, so the materials branch only
    // runs if that list changes.
    if (order.workItems.isNotEmpty()) {
        lines += builder.headerCell(
            if (builder.isNorwegian()) "--- VEDLEGG: ARBEIDER ---" else "--- Ведомость выполненных работ ---"
        )
        lines += builder.tableHeader()
        order.workItems.forEachIndexed { index, item ->
            lines += builder.itemRow(index + 1, item)
        }
        lines += builder.totalsRows(order.workItems)
    } else {
        lines += builder.headerCell(
            if (builder.isNorwegian()) "--- Brukte materialer ---" else "--- Использованные материалы ---"
        )
        materials.forEach { m ->
            lines += builder.textCell("• ${m.quantity} ${m.unit} — ${m.name}")
        }
        lines += builder.emptyCell()
        lines += builder.labelCell(
            if (builder.isNorwegian()) "Arbeidslisten er ikke fylt ut." else "Ведомость работ не заполнена."
        )
    }

    if (splices.isNotEmpty()) {
        lines += builder.emptyCell()
        lines += builder.headerCell(
            if (builder.isNorwegian()) "--- Sveissskjøter ---" else "--- Сварные соединения ---"
        )
        splices.forEach { s ->
            val fiberId = s.fiberId
            val lossDb = s.lossDb
            builder.isNorwegian()
            lines += builder.textCell("• $fiberId — $lossDb дБ (OK)")
        }
    }

    lines += builder.emptyCell()
    // photoCount counts every photo, including ones whose bytes could not be read.
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Fotodokumentasjon:" else "Фотофиксация:") +
                " " + order.photoCount
    )

    val reportPhotos = geoPhotos
    if (reportPhotos.isNotEmpty()) {
        lines += builder.emptyCell()
        lines += builder.headerCell(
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
            lines += builder.textCell(
                "• " + gp.fileName.take(28) + " — " + status
            )
        }
    }

    lines += builder.emptyCell()
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Levert:" else "Сдал:") + " _______________ Иванов И.И."
    )
    lines += builder.textCell(
        (if (builder.isNorwegian()) "Mottatt:" else "Принял:") +
                " _______________ " +
                (order.customer.signerName.takeIf { !it.isBlank() } ?: "")
    )
    lines += builder.emptyCell()
    lines += builder.labelCell(
        if (builder.isNorwegian())
            "Signert med enhetsnøkkel (ECDSA P-256). Ikke en kvalifisert elektronisk signatur."
        else
            "Подписано ключом устройства (ECDSA P-256, Android Keystore). Не является УКЭП."
    )

    // Only photos with bytes are passed for embedding. The text section above still
    // lists every photo, so the list and the embedded images can differ in count.
    val pdfBytes = builder.buildPdf(
        rows = lines,
        progressPhotoEntries = reportPhotos.filter { it.photoBytes != null }
    )

    // The dots are removed from the dd.MM.yyyy date, leaving eight digits.
    // contractNumber repeats every 10 000 ms, and writeBytes overwrites an existing
    // file, so two reports on the same day can share one file.
    val fileName = "KS2-${order.contractNumber}-${date.replace(".", "")}.pdf"
    val file = File(builder.documentsDir, fileName)
    file.writeBytes(pdfBytes)

    // lastHash() is read only after buildPdf and saveSignature have run for this file.
    builder.saveSignature(file, pdfBytes)

    // The path is published only after the file has been written.
    generatedReportPath.value = file.absolutePath
    generatedReportType.value = "КС-2"
    generatedReportHash.value = builder.lastHash()
}

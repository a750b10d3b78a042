package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.CableRef
import app.field.DispatchFunction
import app.field.FiberPort
import app.field.GeoDistanceFilter
import app.field.GeoPhoto
import app.field.GeoPhotoEntry
import app.field.LabelParser
import app.field.PaintedText
import app.field.PdfReportBuilder
import app.field.SpliceLink
import app.fieldwork.SpliceJournalEntry
import app.fieldwork.SpliceJournalStore
import app.fieldwork.SpliceNode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The splice report of SpliceReportAction kind 0 (moved here from its invoke, whose checklist kind
 * waits for the safety checklist): the splice layout of the node's closure as a PDF
 * SPLICE-<splicePointId>-ddMMyyyy.pdf in the documents folder, signed, with the closure's nearby
 * photos attached. The journal's splices are matched to the fibre pairs of the cables.
 */
@Suppress("UNCHECKED_CAST")
internal fun buildSpliceReport(
    context: Context,
    node: SpliceNode?,
    splicePointId: String,
    pdfBuilder: PdfReportBuilder,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
    fourthState: MutableState<*>,
    signatureState: MutableState<Any?>,
) {
    val root = context.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)

    val journalStore = SpliceJournalStore(root)
    val demoCables = listOf(
        CableRef(12, "К1", "Магистральный", "АТС-1"),
        CableRef(8, "К2", "Распределительный", "дом 42"),
        CableRef(4, "К3", "Абонентский", "подъезд 1")
    )
    val demoSplices = listOf(
        SpliceJournalEntry(id = "demo-1", fiberId = "К1-1", lossDb = 0.02, ok = true),
        SpliceJournalEntry(id = "demo-2", fiberId = "К1-2", lossDb = 0.03, ok = true),
        SpliceJournalEntry(id = "demo-3", fiberId = "К1-3", lossDb = 0.12, ok = false),
        SpliceJournalEntry(id = "demo-4", fiberId = "К2-5", lossDb = 0.04, ok = true)
    )
    // Journal entries from the private preferences are used whenever there are any;
    // the fixed list is used only when the journal is empty.
    val splices = journalStore.loadEntries().ifEmpty { demoSplices }
    // Without a node, the fixed coordinates are used, so both values are zero only
    // when a node actually carries zeros.
    val lat = node?.lat ?: 55.751244
    val lon = node?.lng ?: 37.618423

    val allPhotos = firstState.value as List<*>
    // Up to six photos taken within the coupling radius
    val nearbyPhotos: List<Any?> = if (lat == 0.0 && lon == 0.0) {
        emptyList()
    } else {
        // The sequence is lazy, so the mapping runs only on the first six photos that
        // pass both filters.
        allPhotos.asSequence()
            .filterIsInstance<GeoPhoto>()
            .filter(GeoDistanceFilter(lat, lon))
            .take(6)
            .map(DispatchFunction(context, 0))
            .toList()
    }
    (secondState as MutableState<String>).value = "Фото муфты в радиусе 50 м: ${nearbyPhotos.size}"

    // A null or blank node note falls back to the fixed address text.
    val enclosureAddress = node?.note?.takeIf { it.isNotBlank() } ?: "ул. Ленина, д. 42, колодец К-3"

    // Backbone cable fibers are spliced one-to-one to every other cable
    val cableRefs: List<Pair<FiberPort, FiberPort>> = if (demoCables.size >= 2) {
        // Each other cable gets its fibers from 1 paired with the next unused backbone
        // fibers: К1(12) with К2(8) gives 8 pairs on 1..8, and with К3(4) gives 4 more
        // on 9..12, 12 in all.
        val backbone = demoCables.firstOrNull { it.id == "К1" } ?: demoCables.first()
        val pairs = mutableListOf<Pair<FiberPort, FiberPort>>()
        var nextBackboneFiber = 1
        demoCables.filter { it.id != backbone.id }.forEach { other ->
            for (fiber in 1..minOf(backbone.fiberCount - nextBackboneFiber + 1, other.fiberCount)) {
                pairs.add(FiberPort(backbone.id, nextBackboneFiber) to FiberPort(other.id, fiber))
                nextBackboneFiber++
            }
        }
        pairs
    } else {
        emptyList()
    }

    // Records whose label LabelParser cannot parse are dropped here, and the list
    // keeps journal order.
    val parsedManual = splices.mapNotNull { record ->
        LabelParser.parseLabel(record.fiberId)?.let { it to record }
    }

    val usedSpliceIds = mutableSetOf<String>()
    val spliceLinks = mutableListOf<SpliceLink>()
    // Each generated pair becomes link S1, S2, and so on, in pair order, whether or
    // not a journal record matches it.
    cableRefs.forEachIndexed { index, pair ->
        val (from, to) = pair
        // A record matches when its parsed cable and fiber equal either end of the
        // pair; the first unused record in journal order wins.
        val match = parsedManual.firstOrNull { (parsed, record) ->
            record.id !in usedSpliceIds &&
                ((parsed.cableId == from.cableId && parsed.fiber == from.fiber) ||
                    (parsed.cableId == to.cableId && parsed.fiber == to.fiber))
        }?.second
        // Marking the record as used keeps it from matching a later pair and from
        // reappearing as a one-ended link below.
        if (match != null) usedSpliceIds.add(match.id)
        // With no match, the link gets 0.0 dB loss, counts as good, and carries a note
        // that no splice record exists.
        spliceLinks.add(
            SpliceLink(
                id = "S${index + 1}",
                from = from,
                to = to,
                lossDb = match?.lossDb ?: 0.0,
                isOk = match?.ok ?: true,
                note = if (match == null) "нет записи о сварке" else ""
            )
        )
    }

    val unmatchedLabels = mutableListOf<String>()
    // Leftover records become one-ended links with id J-<record id> when parsable;
    // otherwise only their label is reported.
    splices.filter { it.id !in usedSpliceIds }.forEach { record ->
        val parsed = LabelParser.parseLabel(record.fiberId)
        val fiberNumber = record.fiberId.trim().toIntOrNull()
        if (parsed != null) {
            spliceLinks.add(
                SpliceLink(
                    id = "J-${record.id}",
                    from = FiberPort(parsed.cableId, parsed.fiber),
                    to = null,
                    lossDb = record.lossDb,
                    isOk = record.ok,
                    note = "из журнала, второй конец не указан"
                )
            )
        } else {
            // A label that is a plain integer after trimming is shown as a fiber
            // number; any other label is quoted as it stands.
            unmatchedLabels.add(fiberNumber?.let { "волокно #$it" } ?: "\"${record.fiberId}\"")
        }
    }

    val reportWarnings = mutableListOf<String>()
    if (unmatchedLabels.isNotEmpty()) {
        reportWarnings.add("Записей журнала без привязки к кабелю: ${unmatchedLabels.size} (${unmatchedLabels.joinToString(", ")})")
    }

    val cablesOut = demoCables

    // Capacity is max(16, 2 × cable count), so three cables give 16.
    val cableById = LinkedHashMap<String, CableRef>(16.coerceAtLeast(cablesOut.size * 2))
    cablesOut.forEach { cable -> cableById[cable.id] = cable }
    // A repeated cable id overwrites the earlier map entry, leaving the map smaller
    // than the list, which triggers this warning.
    if (cableById.size != cablesOut.size) {
        reportWarnings.add("повторяющиеся идентификаторы кабелей")
    }
    val usedFibers = LinkedHashMap<String, String>()
    var totalLoss = 0.0
    var maxLoss = 0.0
    var usedByLinks = 0
    // Each non-null end is checked against its cable, recorded as cable#fiber, and
    // counted; every link's loss feeds the totals.
    spliceLinks.forEach { link ->
        listOfNotNull(link.from, link.to).forEach { port ->
            val cable = cableById[port.cableId]
            if (cable == null) {
                reportWarnings.add("неизвестный кабель ${port.cableId}")
            } else if (port.fiber <= 0 || port.fiber > cable.fiberCount) {
                reportWarnings.add("волокно ${port.fiber} вне кабеля ${port.cableId} (всего ${cable.fiberCount})")
            }
            val wire = "${port.cableId}#${port.fiber}"
            val firstUser = usedFibers[wire]
            // The first link to use a fiber is remembered, so a second use names both
            // link ids.
            if (firstUser != null) {
                reportWarnings.add("волокно $wire использовано дважды ($firstUser и ${link.id})")
            } else {
                usedFibers[wire] = link.id
                // Counts each distinct port once, and this count is later
                // subtracted from the fiber total.
                usedByLinks++
            }
        }
        if (!link.isOk) {
            // Links filled in by default are marked good, so only journal records
            // flagged as not good raise this warning.
            reportWarnings.add("стык ${link.id}: потери ${PdfReportBuilder.fmtMoney(link.lossDb)} дБ выше нормы")
        }
        totalLoss += link.lossDb
        if (link.lossDb > maxLoss) maxLoss = link.lossDb
    }

    // An empty link list gives 0.0 rather than dividing by zero; loss values 0.02 and
    // 0.12 would give an average of 0.07 and a maximum of 0.12.
    val avg = if (spliceLinks.isEmpty()) 0.0 else totalLoss / spliceLinks.size
    val totalFibers = cablesOut.sumOf { it.fiberCount }
    // Clamped at zero because port occurrences can outnumber the fibers: here the
    // totals are 12+8+4=24 fibers against 24 ends from the 12 generated links.
    val freeFibers = (totalFibers - usedByLinks).coerceAtLeast(0)
    val okSplices = spliceLinks.count { it.isOk }

    val margin = pdfBuilder.margin.toFloat()
    val col1 = pdfBuilder.col1
    val col2 = pdfBuilder.col2
    val col3 = pdfBuilder.col3
    val col4 = pdfBuilder.col4
    val col5 = pdfBuilder.col5
    val bodyPaint = pdfBuilder.bodyPaint
    val headingPaint = pdfBuilder.accentPaint
    // The date comes from the device locale and clock, and it also names the output
    // file.
    val reportDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())

    val paints = ArrayList<PaintedText>()

    paints.add(PaintedText("СХЕМА РАЗВАРКИ (МУФТА № $splicePointId)", pdfBuilder.titlePaint, margin))
    paints.add(PaintedText("Тип муфты: Проходная", pdfBuilder.accentPaint, margin))
    paints.add(pdfBuilder.emptyCell())
    paints.add(pdfBuilder.textCell("Объект: $enclosureAddress"))
    // The coordinates line is left out only when both values are zero; Locale.US
    // forces a dot separator with six decimals.
    if (lat != 0.0 || lon != 0.0) {
        paints.add(pdfBuilder.textCell("Координаты: ${"%.6f".format(Locale.US, lat)}, ${"%.6f".format(Locale.US, lon)}"))
    }
    paints.add(pdfBuilder.textCell("Дата: $reportDate"))
    paints.add(pdfBuilder.emptyCell())

    paints.add(pdfBuilder.headerCell("--- КАБЕЛИ ---"))
    cablesOut.forEach { cable ->
        val placement = if (cable.direction.isBlank()) "" else ", в сторону ${cable.direction}"
        paints.add(pdfBuilder.textCell("• ${cable.id}: ${cable.label}, волокон ${cable.fiberCount}$placement"))
    }
    paints.add(pdfBuilder.emptyCell())

    paints.add(pdfBuilder.headerCell("--- РАЗВАРКА ---"))
    paints.add(PaintedText("№", headingPaint, col1))
    paints.add(PaintedText("Откуда (кабель / волокно)", headingPaint, col2))
    paints.add(PaintedText("Куда (кабель / волокно)", headingPaint, col3))
    paints.add(PaintedText("Потери, дБ", headingPaint, col4))
    paints.add(PaintedText("Годен", headingPaint, col5))
    // Row numbers come from list position, not from link ids, and a link with no
    // second end shows "не разварен".
    spliceLinks.forEachIndexed { index, link ->
        val from = PdfReportBuilder.formatContractNumber(link.from)
        val to = link.to?.let { PdfReportBuilder.formatContractNumber(it) } ?: "не разварен"
        paints.add(PaintedText((index + 1).toString(), bodyPaint, col1))
        paints.add(PaintedText(PdfReportBuilder.truncate(26, from), bodyPaint, col2))
        paints.add(PaintedText(PdfReportBuilder.truncate(26, to), bodyPaint, col3))
        paints.add(PaintedText(PdfReportBuilder.fmtMoney(link.lossDb), bodyPaint, col4))
        paints.add(PaintedText(if (link.isOk) "OK" else "БРАК", bodyPaint, col5))
    }

    paints.add(pdfBuilder.emptyCell())
    paints.add(pdfBuilder.headerCell("--- ИТОГИ ---"))
    paints.add(pdfBuilder.textCell("Сварок: ${spliceLinks.size}, годных: $okSplices, брак: ${spliceLinks.size - okSplices}"))
    paints.add(pdfBuilder.textCell("Средние потери: ${PdfReportBuilder.fmtMoney(avg)} дБ, максимум: ${PdfReportBuilder.fmtMoney(maxLoss)} дБ"))
    paints.add(pdfBuilder.textCell("Свободных волокон: $freeFibers (резерв по схеме: 0)"))

    // The remarks section is added only when at least one warning was collected.
    if (reportWarnings.isNotEmpty()) {
        paints.add(pdfBuilder.emptyCell())
        paints.add(pdfBuilder.headerCell("--- ЗАМЕЧАНИЯ ---"))
        reportWarnings.forEach { note ->
            paints.add(pdfBuilder.textCell("• $note"))
        }
    }

    paints.add(pdfBuilder.emptyCell())
    paints.add(pdfBuilder.textCell("Сварил: _______________"))
    paints.add(pdfBuilder.textCell("Проверил: _______________"))

    paints.add(pdfBuilder.emptyCell())
    // The signature notice language is chosen by pdfBuilder.isNorwegian().
    val signatureNotice = if (pdfBuilder.isNorwegian()) {
        "Signert med enhetsnøkkel (ECDSA P-256). Ikke en kvalifisert elektronisk signatur."
    } else {
        "Подписано ключом устройства (ECDSA P-256, Android Keystore). Не является УКЭП."
    }
    paints.add(pdfBuilder.labelCell(signatureNotice))

    // Only nearby photos that carry bytes are passed to the PDF builder.
    val attachedPhotos = nearbyPhotos.filter { (it as GeoPhotoEntry).photoBytes != null }
    val pdf = pdfBuilder.buildPdf(paints, attachedPhotos as List<GeoPhotoEntry>)
    // Dots are removed from the dd.MM.yyyy date, giving
    // SPLICE-<splicePointId>-ddMMyyyy.pdf, so a second report on the same day for the
    // same point overwrites the first.
    val file = File(pdfBuilder.documentsDir, "SPLICE-${splicePointId}-${reportDate.replace(".", "")}.pdf")
    file.writeBytes(pdf)
    // The signature step receives the file, so it runs only after the bytes are
    // written; the status read at the end reflects it.
    pdfBuilder.saveSignature(file, pdf)
    (thirdState as MutableState<String>).value = file.absolutePath
    (fourthState as MutableState<String>).value = "Разварка"
    signatureState.value = pdfBuilder.signatureStatus()
}

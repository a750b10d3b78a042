package app.screens2

import androidx.compose.runtime.MutableState
import app.field.PaintedText
import app.field.Party
import app.field.PdfReportBuilder
import app.field.WorkCompletion
import app.field.WorkItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the example documents. `kind` discriminates:
 *   0 — пример схемы
 *   иначе — пример КС-3 с 3-мя видами работ
 */
internal class SchemeClickHandler(
    private val builder: PdfReportBuilder,
    private val pdfPath: MutableState<String?>,
    private val title: MutableState<String>,
    private val entries: MutableState<List<File>>,
    private val kind: Int,
) : () -> Unit {

    /**
     * Runs when the handler is called as a no-argument function. It builds one sample PDF, writes
     * it into builder.documentsDir, then updates the three shared states so observers see the new
     * file path, title and document list.
     */
    override fun invoke() {
        // Only kind 0 selects the route scheme; every other value, negative ones included, falls
        // through to the KS-3 sample.
        when (kind) {
            0 -> {
                // Пример: исполнительная схема по образцу маршрута.
                val sampleRoute = listOf(
                    55.751244 to 37.618423,
                    55.7515   to 37.619000,
                    55.7518   to 37.619500,
                )
                // The order number is the epoch milliseconds modulo 10000, so it has at most four
                // digits and no leading zeros: a clock reading of 123456789 gives WO-6789.
                val number = "WO-${Date().time % 10_000}"
                // The pattern fixes the dd.MM.yyyy order whatever the device locale, and the file
                // name step below relies on that when it strips the dots.
                val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())

                // Строки документа с параметрами маршрута.
                val sectionRows = ArrayList<PaintedText>()
                // Each text row picks its language from builder.isNorwegian(); the heading uses
                // titlePaint and wraps to contentWidth.
                sectionRows.add(PaintedText(if (builder.isNorwegian()) "Som-bygget skjema (trasé)" else "Исполнительная схема (трасса)", builder.titlePaint, builder.contentWidth))
                sectionRows.add(
                    PaintedText(
                        if (builder.isNorwegian()) "Ordre nr $number av $today" else "Заказ № $number от $today",
                        builder.bodyPaint,
                        builder.contentWidth
                    )
                )
                sectionRows.add(builder.emptyCell())
                // The count comes from the sample list, so this row reads 3 points; the weld count
                // on the next row is a fixed zero.
                sectionRows.add(builder.textCell(if (builder.isNorwegian()) "Antall punkter: ${sampleRoute.size}" else "Точек трассы: ${sampleRoute.size}"))
                sectionRows.add(builder.textCell(if (builder.isNorwegian()) "Sveiseskjøter: 0" else "Сварных соединений: 0"))
                // The route list is fixed and non-empty, so the coordinates section is always
                // added.
                if (sampleRoute.isNotEmpty()) {
                    sectionRows.add(builder.emptyCell())
                    sectionRows.add(builder.headerCell(if (builder.isNorwegian()) "--- Rute (koordinater) ---" else "--- Маршрут (координаты) ---"))
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // and numbering starts at 1: the first point prints as "1. 55.751244,
                    // 37.618423".
                    sampleRoute.forEachIndexed { i, p ->
                        sectionRows.add(builder.textCell("${i + 1}. %.6f, %.6f".format(Locale.US, p.first, p.second)))
                    }
                }
                sectionRows.add(builder.emptyCell())
                sectionRows.add(builder.labelCell(if (builder.isNorwegian()) "Skjemaet er skjematisk; målestokk er ikke angitt." else "Схема схематична; масштаб не указан."))

                // The rows become the document body; the second argument is passed empty.
                val data = builder.buildPdf(sectionRows, emptyList())
                // The dots are removed from the date, so the name takes the form
                // ASBUILT-WO-6789-ddMMyyyy.pdf.
                val fileName = "ASBUILT-$number-${today.replace(".", "")}.pdf"
                val file = File(builder.documentsDir, fileName)
                // The bytes are written before saveSignature receives both the file and those same
                // bytes; writeBytes replaces any existing file with the same name.
                file.writeBytes(data)
                builder.saveSignature(file, data)
                // The path is published only after the file is on disk, and the list is re-read
                // afterwards so it includes the new file.
                pdfPath.value = file.absolutePath
                title.value = "Схема"
                entries.value = builder.listDocuments()
            }
            else -> {
                // КС-3 с 3-мя видами работ
                val number = "WO-${Date().time % 10_000}"
                // Three fixed work items, each with a name, a unit and two numbers, feed both the
                // contract rows and the item table.
                val items = listOf(
                    WorkItem("Прокладка кабеля в канализации", "м", 120.0, 180.0),
                    WorkItem("Сварка волокон (муфта М1)", "шт", 3.0, 1200.0),
                    WorkItem("Монтаж кросса", "шт", 1.0, 3500.0),
                )

                // The period covers about the last two hours, since 7,200,000 ms is 2 h. The
                // positional empty lists, zero and blank strings fill the parameters between the
                // named ones.
                val cs3 = WorkCompletion(
                    orderId = number, address = "", workType = "",
                    startTimeMs = System.currentTimeMillis() - 7_200_000,
                    endTimeMs = System.currentTimeMillis(),
                    emptyList(),
                    emptyList(),
                    0, "", "",
                    workItems = items,
                    customer = Party("ООО «Заказчик-Связь»", "7701234567"),
                    contractor = Party("ООО «Монтажник»", "7809876543"),
                )

                val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
                val sectionRows = ArrayList<PaintedText>()
                sectionRows.add(PaintedText((if (builder.isNorwegian()) "OPPSUMMERING NR " else "СПРАВКА № ") + number, builder.titlePaint, builder.contentWidth))
                sectionRows.add(PaintedText(if (builder.isNorwegian()) "om kostnader for utførte arbeider (KS-3)" else "о стоимости выполненных работ (КС-3)", builder.bodyPaint, builder.contentWidth))
                sectionRows.add(builder.emptyCell())
                // These rows are derived from cs3, which carries the customer and contractor
                // parties.
                builder.buildContractRows(cs3).forEach { sectionRows.add(it) }
                sectionRows.add(builder.textCell("${if (builder.isNorwegian()) "Dato:" else "Дата:"} $today"))
                val objectLabel = if (builder.isNorwegian()) "Objekt:" else "Объект:"
                val norwegian = builder.isNorwegian()
                var addr = "ул. Ленина, д. 42"
                if (norwegian) {
                    addr = addr.trim()
                    if (addr.isNotEmpty()) {
                        addr.contains(",")
                    }
                }
                // The row joins the localized label with the fixed address.
                sectionRows.add(builder.textCell("$objectLabel $addr"))
                sectionRows.add(builder.textCell("${if (builder.isNorwegian()) "Arbeidstype:" else "Вид работ:"} Монтаж ВОЛС"))
                sectionRows.add(builder.textCell("${if (builder.isNorwegian()) "Lag:" else "Бригада:"} Бригада №1"))
                sectionRows.add(builder.emptyCell())
                // The item list is fixed with three entries, so the table branch runs. The else
                // branch would instead print a fixed 45000 with a note that the sum was entered by
                // hand.
                if (items.isNotEmpty()) {
                    // The table is built as a header, then one block per item numbered from 1,
                    // then totals that totalsRows computes from the same items.
                    builder.tableHeader().forEach { sectionRows.add(it) }
                    items.forEachIndexed { i, item ->
                        builder.itemRow(i + 1, item).forEach { sectionRows.add(it) }
                    }
                    builder.totalsRows(items).forEach { sectionRows.add(it) }
                } else {
                    sectionRows.add(builder.textCell(if (builder.isNorwegian()) "Kostnad for utførte arbeider:" else "Стоимость выполненных работ:"))
                    sectionRows.add(builder.emptyCell())
                    // The currency follows the language: NOK for Norwegian, ₽ otherwise.
                    sectionRows.add(PaintedText(PdfReportBuilder.fmtMoney(45000.0) + " " + if (builder.isNorwegian()) "NOK" else "₽", builder.accentPaint, builder.contentWidth))
                    sectionRows.add(builder.emptyCell())
                    sectionRows.add(builder.labelCell(if (builder.isNorwegian()) "Arbeidslisten er ikke fylt ut — beløpet er angitt manuelt." else "Ведомость работ не заполнена — сумма указана вручную."))
                }
                sectionRows.add(builder.emptyCell())
                sectionRows.add(builder.textCell(if (builder.isNorwegian()) "Leder: _______________" else "Руководитель: _______________"))
                sectionRows.add(builder.textCell(if (builder.isNorwegian()) "Regnskapsfører: _______________" else "Бухгалтер: _______________"))

                val data = builder.buildPdf(sectionRows, emptyList())
                // Same naming scheme as the route sample, with a KS3 prefix.
                val fileName = "KS3-$number-${today.replace(".", "")}.pdf"
                val file = File(builder.documentsDir, fileName)
                file.writeBytes(data)
                builder.saveSignature(file, data)
                pdfPath.value = file.absolutePath
                // Same publish order as the other branch: the file is written and signed first,
                // then the path, title and list are set.
                title.value = "КС-3"
                entries.value = builder.listDocuments()
            }
        }
    }
}

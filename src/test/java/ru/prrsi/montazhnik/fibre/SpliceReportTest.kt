/*
 * Tests the splice report and the parsers that feed it. buildSpliceReport takes a node, its sleeve
 * number, a PdfReportBuilder and the geo-tagged photos. It writes the status, output path, title
 * and signature into the Compose states it is handed, and the PDF it writes is read back with
 * PDFBox to check its page count and text. CableMarkingParser, LabelParser and
 * PdfReportBuilder.formatContractNumber are called directly. CableStateAction is built over
 * mutable states, invoked, and the test then reads what it left in those states. The last test
 * drives the documents route from a graph stored under the splice_graph key.
 */
package ru.prrsi.montazhnik.fibre

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.field.AppStarter
import app.field.CableMarkingParser
import app.field.FiberPort
import app.field.GeoPhoto
import app.field.LabelParser
import app.field.LossTrend
import app.field.PdfReportBuilder
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import app.fieldwork.SpliceJournalEntry
import app.fieldwork.SpliceJournalStore
import app.fieldwork.SpliceNode
import app.screens2.CableStateAction
import app.screens2.buildSpliceReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Splice report PDF (F8), cable marking (F10), fibre labels and colours (F11), loss trend (F3). */
@RunWith(RobolectricTestRunner::class)
class SpliceReportTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun reportMatchesJournalSplicesToTheFibrePairsAndWritesThePdf() {
        // Four journal entries: three whose labels name a cable and fibre, and one whose label
        // names neither.
        SpliceJournalStore(app.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)).apply {
            append(SpliceJournalEntry("a", "К1-1", 0.02, true))
            append(SpliceJournalEntry("b", "К2-3", 0.25, false))
            append(SpliceJournalEntry("c", "К3-9", 0.05, true))
            append(SpliceJournalEntry("d", "без метки", 0.01, true))
        }
        // The node's coordinates and its address text reappear in the PDF as the coordinates and
        // object lines.
        val node = SpliceNode("n1", "R1", 1, "МТОК-42", 0.0, 55.7, 37.6, 0L, "ул. Мира, 5")
        // Both photos point at one real three-byte file, so a page can be drawn for whichever
        // photo qualifies.
        val near = File(app.filesDir, "near.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photos = listOf(
            GeoPhoto(near.path, 55.7002, 37.6, 4f, 0L, true, "h", true),   // ~22 m
            GeoPhoto(near.path, 55.71, 37.6, 4f, 0L, true, "h", true),     // ~1.1 km
        )
        val status = mutableStateOf("")
        val path = mutableStateOf("")
        val title = mutableStateOf("")
        val signature = mutableStateOf<Any?>(null)
        // The sleeve number passed here, 42, appears in both the PDF heading and the file name.
        buildSpliceReport(app, node, "42", PdfReportBuilder(app), mutableStateOf(photos), status, path, title, signature)

        // Only the photo about 22 m away lies inside the 50 m radius; the one about 1.1 km away is
        // left out.
        assertEquals("Фото муфты в радиусе 50 м: 1", status.value)
        val pdf = File(path.value)
        // The file name is SPLICE-, then the sleeve number, then eight digits.
        assertTrue(pdf.name, pdf.name.matches(Regex("SPLICE-42-\\d{8}\\.pdf")))
        // Loads the written file, reads its page count and extracted text together, and closes the
        // document through use.
        val (pages, text) = Loader.loadPDF(pdf).use { it.numberOfPages to PDFTextStripper().getText(it) }
        // The text page and the one nearby photo's page.
        assertEquals(2, pages)
        // The К2 entry with ok false shows as БРАК. The entry labelled "без метки" is counted as
        // not tied to any cable.
        listOf(
            "СХЕМА РАЗВАРКИ (МУФТА № 42)", "Объект: ул. Мира, 5", "Координаты: 55.700000, 37.600000",
            "К1 / 1 (Голубой)", "К2 / 3 (Зелёный)", "БРАК", "Сварок: 13, годных: 12, брак: 1",
            "Записей журнала без привязки к кабелю: 1 (\"без метки\")", "Приложение: фото 1 из 1",
        ).forEach { assertTrue(it, text.contains(it)) }
        // К2 takes backbone fibres 1..8 and К3 the next ones, 9..12: no fibre is spliced twice.
        assertTrue(text.contains("К1 / 9") && !text.contains("использовано дважды"))
        // The title and a non-blank signature arrive through the states passed in.
        assertEquals("Разварка", title.value)
        assertTrue(signature.value.toString().isNotBlank())
    }

    @Test
    fun cableMarkingGivesMarkYearAndOwnerOrNothing() {
        // Surrounding spaces are trimmed, and the mark, the year and the owner after "владелец:"
        // are separated.
        val m = CableMarkingParser.parseMarking("  ОКЛ-01-4-G.652D 2021 владелец: Ростелеком ")!!
        assertEquals(Triple("ОКЛ-01-4-G.652D", 2021, "Ростелеком"), Triple(m.mark, m.year, m.owner))
        // Lowercase input still gives an uppercase mark, and owner= is accepted as an owner form.
        assertEquals("ОКГТ", CableMarkingParser.parseMarking("окгт-24 owner=RZD")!!.mark)
        // Text without a recognizable mark gives null, and so does blank text.
        assertNull(CableMarkingParser.parseMarking("кабель 2020"))
        assertNull(CableMarkingParser.parseMarking("   "))
        // A five-digit number is not taken as a year, so the year is null while the mark still
        // parses.
        assertNull(CableMarkingParser.parseMarking("ОКБ 12345")!!.year)
    }

    @Test
    fun fibreLabelsColoursAndCrossHints() {
        // A К label splits into its cable and its fibre number.
        assertEquals(Pair("К1", 12), LabelParser.parseLabel("К1-12")!!.let { it.cableId to it.fiber })
        // A label of this form gives fibre 7.
        assertEquals(7, LabelParser.parseLabel("sleeve:волокно #7")!!.fiber)
        // A cable with no fibre number is rejected with null.
        assertNull(LabelParser.parseLabel("К1"))
        // Fibre 14 falls in the second round of the colour sequence, so the round number is
        // appended to the colour.
        assertEquals("К1 / 14 (Оранжевый (круг 2))", PdfReportBuilder.formatContractNumber(FiberPort("К1", 14)))
        // Fibre 0 has no colour and prints as ?.
        assertEquals("К2 / 0 (?)", PdfReportBuilder.formatContractNumber(FiberPort("К2", 0)))
        val name = mutableStateOf<Any?>(" odf-12 ")
        val hint = mutableStateOf<Any?>(null)
        // The name " odf-12 " has surrounding spaces and lowercase letters, yet it still gets the
        // ODF cross hint.
        CableStateAction(name, hint, 0)()
        assertTrue(hint.value.toString(), hint.value.toString().startsWith("Оптический кросс (ODF)"))
        // An unknown mark gets the not-recognized hint.
        name.value = "ХЗ-1"; CableStateAction(name, hint, 0)()
        assertTrue(hint.value.toString().startsWith("Марка не распознана"))
        // A blank name clears the hint to null.
        name.value = " "; CableStateAction(name, hint, 0)()
        assertNull(hint.value)
    }

    @Test
    fun lossTrendOfTheFiveMeasurementsIsPerDayAndAttention() {
        val trend = mutableStateOf<Any?>(null)
        val shown = mutableStateOf<Any?>(null)
        // Here CableStateAction is given an AppStarter, so the measurements come from it and not
        // from this test.
        CableStateAction(AppStarter(app), trend, shown)()
        val t = trend.value as LossTrend
        assertEquals(1.28, t.currentLossDb, 1e-9)
        assertEquals(0.004, t.slopeDbPerDay, 1e-6)          // 0.12 dB per 30 days
        // From 1.28 dB at 0.004 dB per day, reaching 2.0 dB takes 0.72 / 0.004 = 180 days; the
        // range also accepts 179 in case of rounding down.
        assertTrue(t.daysToExceed in 179..180)                 // the line reaches 2.0 dB
        // The trend is rated risk 1 and flagged to be shown.
        assertEquals(1, t.risk)
        assertEquals(true, shown.value)
    }

    @Test
    fun documentsScreenWritesTheChosenSplicePointsReport() {
        val prefs = app.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)
        // Two splice points; the second one is chosen on the screen. Its note names no fibre, so
        // the sleeve is its label.
        val graph = org.json.JSONArray()
            .put(org.json.JSONObject().put("id", "n-a").put("route_id", "R1").put("sleeve_id", "МТОК-7").put("lat", 55.7).put("lng", 37.6).put("note", "ул. Мира, 5"))
            .put(org.json.JSONObject().put("id", "n-b").put("route_id", "R1").put("sleeve_id", "МТОК-9").put("lat", 55.8).put("lng", 37.5).put("note", ""))
        // commit writes synchronously, so the graph is already stored when the screen opens.
        prefs.edit().putString("splice_graph", graph.toString()).commit()
        // One journal entry on К1 fibre 2, which the report must list.
        SpliceJournalStore(prefs).append(SpliceJournalEntry("j1", "К1-2", 0.03, true))
        val host = openRoute("documents").composeHost!!
        // Waits for the report button before choosing a node.
        host.pumpUntil { host.allText().any { it.contains("Отчёт по разварке (PDF)") } }
        // Selects the second point by tapping its id.
        host.tapScrolling("n-b")
        // The line with the sleeve and the id confirms the selection.
        host.pumpUntil { host.allText().any { it == "Муфта: МТОК-9 (n-b)" } }
        host.tapScrolling("Отчёт по разварке (PDF)")
        host.pumpUntil { host.allText().any { it.contains("Разварка — SPLICE-МТОК-9-") } }
        // The file name carries the sleeve МТОК-9 rather than a number, and the search covers
        // every folder under files/documents.
        val pdf = File(app.filesDir, "documents").walk().first { it.name.startsWith("SPLICE-МТОК-9-") && it.name.endsWith(".pdf") }
        val (pages, text) = Loader.loadPDF(pdf).use { it.numberOfPages to PDFTextStripper().getText(it) }
        // No photo near the point: the text page only. A blank note gives the fixed address.
        assertEquals(1, pages)
        // No photo lies near the point, so the status counts zero.
        assertTrue(host.allText().contains("Фото муфты в радиусе 50 м: 0"))
        // The coordinates are those of n-b, which shows the chosen node is reported, not the first
        // one.
        listOf("СХЕМА РАЗВАРКИ (МУФТА № МТОК-9)", "Объект: ул. Ленина, д. 42, колодец К-3", "Координаты: 55.800000, 37.500000", "К1 / 2")
            .forEach { assertTrue(it, text.contains(it)) }
    }
}

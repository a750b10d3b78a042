/*
 * Lays out work-completion reports as lists of PaintedText cells positioned on shared column x
 * values and paints, then renders them into a paged PDF followed by one page per decodable photo.
 * Callers build rows with buildContractRows, tableHeader, itemRow, totalsRows and the single-cell
 * helpers, then pass them to buildPdf, where each cell's x decides whether it shares the previous
 * cell's line. saveSignature then records the SHA-256 of the produced bytes and writes a .sig
 * file. lastHash and signatureStatus report the outcome of that call from the only two var fields.
 * Footers, the photo caption and the currency follow the saved language: Norwegian for "nb",
 * Russian otherwise.
 */
package app.field

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import app.screens.LocaleHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds PDF work-completion reports (text rows followed by photo attachment
 * pages) and stores signature files next to the saved documents.
 */
class PdfReportBuilder(private val context: Context) {

    /**
     * Created at construction. The mkdirs result is not checked, so an existing folder is fine;
     * listDocuments and saveSignature both work in this folder.
     */
    internal val documentsDir: File = File(context.filesDir, "documents").also { it.mkdirs() }

    private val pageWidth  = 580   // A4 at 72 dpi ≈ 595 pt
    /**
     * Every column x and every single-cell helper is offset from this left margin; photos also
     * keep it free on both sides.
     */
    internal val margin     = 28
    private val lineHeight = 15f

    // Column x positions for the table
    private val colNumberX   = margin + 2f
    private val colNameX     = margin + 28f
    private val colUnitX     = margin + 272f
    private val colQtyX      = margin + 318f
    private val colPriceX    = margin + 376f
    /**
     * With margin 28 the sum column starts at 480, leaving 72 points before the right margin at
     * 552 (580 − 28).
     */
    private val colSumX      = margin + 452f

    // Column x positions for the splice table: №, from, to, loss, verdict
    internal val col1 = margin + 2f
    internal val col2 = margin + 28f
    internal val col3 = margin + 200f
    internal val col4 = margin + 372f
    internal val col5 = margin + 452f

    private val contractLabelX = margin + 28f
    private val contractValueX = margin + 262f

    private val totalsLabelX = margin + 417f
    private val totalsX = margin + 477f

    /** x of rows that span the page (titles), the left margin. */
    internal val contentWidth = margin.toFloat()

    /**
     * Text sizes are in points, and every row advances by the same lineHeight of 15, whichever
     * paint it uses.
     */
    internal val titlePaint    = Paint().apply { typeface = Typeface.DEFAULT_BOLD; textSize = 18f; color = Color.BLACK }
    internal val subtitlePaint = Paint().apply { textSize = 14f; color = Color.DKGRAY }
    internal val bodyPaint     = Paint().apply { textSize = 11f; color = Color.BLACK }
    private val smallPaint    = Paint().apply { textSize = 9f; color = Color.DKGRAY }
    internal val accentPaint   = Paint().apply { typeface = Typeface.DEFAULT_BOLD; textSize = 12f; color = Color.rgb(0, 90, 70) }

    // ── Public API ────────────────────────────────────────────────────────────

    fun isNorwegian(): Boolean = LocaleHelper.loadSavedLanguage(context) == "nb"

    /**
     * Keeps only plain files, newest first by modification time, which includes the .sig files
     * written by saveSignature. If listFiles returns null, the result is an empty list.
     */
    fun listDocuments(): List<File> =
        documentsDir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() } ?: emptyList()

    // ── PDF rendering ─────────────────────────────────────────────────────────

    fun buildPdf(rows: ArrayList<PaintedText>, progressPhotoEntries: List<GeoPhotoEntry>): ByteArray {
        // Rows are drawn in order onto pages of pageWidth × pageH points. y is the baseline of the
        // next line; it starts at 38 and grows by lineHeight after each cell.
        val doc = PdfDocument()
        var pageNumber = 1
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageH, pageNumber).create()
        var page = doc.startPage(pageInfo)

        // Reads page and pageNumber from the enclosing vars when it is called, so it has to run
        // before finishPage on the page being closed.
        fun drawPageNumber() {
            val isNb = isNorwegian()
            val footer = if (isNb) "Side $pageNumber" else "Стр. $pageNumber"
            page.canvas.drawText(footer, pageWidth / 2f - 12f, pageH - 18f, smallPaint)
        }

        var y = 38f
        // Starting at Float.MAX_VALUE means the first cell can never count as right of a
        // predecessor, so it opens the first line.
        var lastX = Float.MAX_VALUE

        try {
            for (row in rows) {
                // A cell to the right of the one before continues its line (a table column); any
                // other cell starts a new line.
                if (row.x > lastX) y -= lineHeight
                // Example: cells at x 30, 56 and 300 all draw at y 38, because each is right of
                // the one before. A following cell at 30 is not, so it draws at 53.
                lastX = row.x
                // Once a line's y passes 754 (800 − 46), the current page gets its footer and is
                // finished, and the cell goes to y 38 of a new page. Continuation cells reuse an
                // already-checked y, so a table line is not split across pages.
                if (y > pageH - 46f) {
                    drawPageNumber()
                    doc.finishPage(page)
                    pageNumber++
                    pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageH, pageNumber).create()
                    page = doc.startPage(pageInfo)
                    y = 38f
                }
                page.canvas.drawText(row.text, row.x, y, row.paint)
                y += lineHeight
            }
            // Footers and finishes the last text page. An empty rows list still produces one page
            // holding only its footer.
            drawPageNumber()
            doc.finishPage(page)
        } catch (e: Exception) {
            // Any exception while drawing the text pages makes the result an empty array, and no
            // photo pages are attempted.
            return ByteArray(0)
        }

        // Each entry whose bytes decode gets its own page. Entries with null bytes or undecodable
        // data get no page, but the "n of total" label still counts them through idx and the list
        // size.
        progressPhotoEntries.forEachIndexed { idx, entry ->
            val photoData = entry.photoBytes ?: return@forEachIndexed
            val bmp = try {
                android.graphics.BitmapFactory.decodeByteArray(photoData, 0, photoData.size)
            } catch (_: Exception) { null }
            if (bmp == null) return@forEachIndexed
            try {
                // Photo pages continue the numbering after the text pages.
                pageNumber++
                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageH, pageNumber).create()
                page = doc.startPage(pageInfo)
                val photoLabel = if (isNorwegian()) "Vedlegg: foto ${idx + 1} av ${progressPhotoEntries.size}" else "Приложение: фото ${idx + 1} из ${progressPhotoEntries.size}"
                page.canvas.drawText(photoLabel, margin.toFloat(), 34f, accentPaint)
                val maxW = pageWidth - margin * 2
                val maxH = pageH - 240
                // Fits the bitmap into maxW × maxH while keeping its aspect ratio. Example: a 4000
                // × 3000 photo gives maxW 524 and maxH 560, so scale = min(0.131, 0.187) = 0.131
                // and it is drawn at 524 × 393. Images smaller than the box are enlarged, since
                // scale can exceed 1.
                val scale = minOf(maxW.toFloat() / bmp.width, maxH.toFloat() / bmp.height)
                val drawW = (bmp.width * scale).toInt()
                val drawH = (bmp.height * scale).toInt()
                // Centres the photo horizontally; for a 524-wide image, left = (580 − 524) / 2 =
                // 28.
                val left = ((pageWidth - drawW) / 2).toFloat()
                // Places the photo's top edge just below the caption, whose baseline is at 34.
                val top = 52f
                page.canvas.drawBitmap(
                    bmp,
                    null,
                    android.graphics.RectF(left, top, left + drawW, top + drawH),
                    null
                )
                // Locale.US keeps the decimal separator a dot. Coordinates get six decimals and
                // accuracy one; the line sits 22 points below the photo.
                val coordText = String.format(Locale.US, "%.6f, %.6f  (точность %.1f м)", entry.latitude, entry.longitude, entry.accuracyM)
                page.canvas.drawText(coordText, margin.toFloat(), top + drawH + 22f, smallPaint)
                // Shows the file name cut to 60 characters, then whether the entry's evidence was
                // verified.
                val shaText = entry.fileName.take(60) + "  ·  " + if (entry.evidenceVerified) "SHA-256 подтверждён" else "SHA-256 не подтверждён"
                page.canvas.drawText(shaText, margin.toFloat(), top + drawH + 36f, smallPaint)
                val footer = if (isNorwegian()) "Side $pageNumber" else "Стр. $pageNumber"
                page.canvas.drawText(footer, pageWidth / 2f - 12f, pageH - 18f, smallPaint)
                doc.finishPage(page)
            } catch (_: Exception) { /* skip problematic photo */ }
        }
        // Writes all finished pages. A write failure is swallowed and returns whatever bytes
        // reached the stream, possibly none.
        val out = ByteArrayOutputStream()
        try { doc.writeTo(out) } catch (_: Exception) { /* ignore */ }
        doc.close()
        return out.toByteArray()
    }

    // ── Column header row ─────────────────────────────────────────────────────

    fun tableHeader(): List<PaintedText> = listOf(
        PaintedText("№",          accentPaint, colNumberX),
        PaintedText("Наименование работ", accentPaint, colNameX),
        PaintedText("Ед.",        accentPaint, colUnitX),
        PaintedText("Кол-во",     accentPaint, colQtyX),
        PaintedText("Цена",       accentPaint, colPriceX),
        PaintedText("Сумма",      accentPaint, colSumX)
    )

    /**
     * Returns six cells, each to the right of the one before, so buildPdf draws them on one line
     * under tableHeader. The name is cut to 42 characters and the unit to 6. Quantity and price go
     * through fmtMoney, so a quantity of 3 shows as 3.00, and the sum is formatted only after
     * multiplying.
     */
    fun itemRow(index: Int, item: WorkItem): List<PaintedText> {
        val sum = item.quantity * item.unitPrice
        return listOf(
            PaintedText("$index",               bodyPaint, colNumberX),
            PaintedText(truncate(42, item.name), bodyPaint, colNameX),
            PaintedText(truncate(6, item.unit),  bodyPaint, colUnitX),
            PaintedText(fmtMoney(item.quantity),  bodyPaint, colQtyX),
            PaintedText(fmtMoney(item.unitPrice), bodyPaint, colPriceX),
            PaintedText(fmtMoney(sum),            bodyPaint, colSumX)
        )
    }

    /**
     * VAT is a fixed 20% of the unrounded subtotal. Example: items 2 × 150.5 and 1 × 99 give
     * 400.00, VAT 80.00 and total 480.00. Labels sit at x 314 and amounts at 480, so each pair
     * shares a line; the rate shows as "20.00%".
     */
    fun totalsRows(items: List<WorkItem>): ArrayList<PaintedText> {
        val subtotal = items.sumOf { it.quantity * it.unitPrice }
        val vatRate  = 0.20
        val vatSum   = subtotal * vatRate
        val total    = subtotal + vatSum
        val currency = if (isNorwegian()) "NOK" else "₽"

        val r = ArrayList<PaintedText>()
        r.add(emptyCell())  // blank separator
        r.add(PaintedText("Итого без НДС:", accentPaint, colPriceX - 90f))
        r.add(PaintedText("${fmtMoney(subtotal)} $currency", bodyPaint, colSumX))
        r.add(PaintedText("НДС ${fmtMoney(vatRate * 100)}%:", accentPaint, colPriceX - 90f))
        r.add(PaintedText("${fmtMoney(vatSum)} $currency", bodyPaint, colSumX))
        r.add(PaintedText("Всего с НДС:", accentPaint, colPriceX - 90f))
        r.add(PaintedText("${fmtMoney(total)} $currency", accentPaint, colSumX))
        return r
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    fun buildContractRows(completion: WorkCompletion): ArrayList<PaintedText> {
        // Adds at most three lines: customer and contractor only when their name is not blank,
        // each with ИНН only when that is not blank, and the contract only when its number is not
        // blank. The trailing blank line is added only if any row was added.
        val rows = ArrayList<PaintedText>()
        val customer = completion.customer
        val contractor = completion.contractor

        if (!customer.name.isBlank()) {
            rows.add(textCell("Заказчик: ${customer.name}${if (customer.inn.isNotBlank()) ", ИНН ${customer.inn}" else ""}"))
        }
        if (!contractor.name.isBlank()) {
            rows.add(textCell("Подрядчик: ${contractor.name}${if (contractor.inn.isNotBlank()) ", ИНН ${contractor.inn}" else ""}"))
        }
        val num = completion.contractNumber
        if (num.isNotBlank()) {
            // Formats as dd.MM.yyyy in the default time zone. A null contractDateMs leaves out the
            // " от " part.
            val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val date = completion.contractDateMs?.let { " от " + format.format(Date(it)) } ?: ""
            rows.add(textCell("Договор № $num$date"))
        }
        if (rows.isNotEmpty()) rows.add(emptyCell())
        return rows
    }

    // Single cells placed at the left margin
    fun textCell(text: String) = PaintedText(text, bodyPaint, margin.toFloat())
    fun labelCell(text: String) = PaintedText(text, smallPaint, margin.toFloat())
    fun emptyCell() = PaintedText("", bodyPaint, margin.toFloat())
    fun headerCell(text: String) = PaintedText(text, accentPaint, margin.toFloat())

    // ── Signature ─────────────────────────────────────────────────────────────

    /** Whether the last saveSignature wrote its .sig file; null before any. */
    private var lastSigned: Boolean? = null

    /**
     * The digest is stored before signing, so lastHash is set even when signing fails. It is
     * lowercase hex, two digits per byte, 64 characters in all. The .sig goes into documentsDir
     * under the PDF's name plus ".sig", whatever folder pdfFile is in. Any exception from signing
     * or writing sets lastSigned to false.
     */
    fun saveSignature(pdfFile: File, pdfBytes: ByteArray) {
        lastDigest = java.security.MessageDigest.getInstance("SHA-256").digest(pdfBytes).joinToString("") { "%02x".format(it) }
        try {
            val sig = ContentSigner().sign(pdfBytes)
            File(documentsDir, "${pdfFile.name}.sig").writeText(sig, Charsets.UTF_8)
            lastSigned = true
        } catch (_: Exception) {
            // signing failure is ignored
            lastSigned = false
        }
    }

    /** SHA-256 (hex) of the document last given to saveSignature; null before any. */
    private var lastDigest: String? = null

    /**
     * Null until saveSignature has run on this instance; the value lives only in this object.
     */
    fun lastHash(): String? = lastDigest

    /** The outcome of the last saveSignature, for the screen. */
    fun signatureStatus(): String = when (lastSigned) {
        // Maps the three states of lastSigned; before any saveSignature call the screen gets an
        // empty string.
        true -> "Подписано ключом устройства (.sig рядом с PDF)"
        false -> "Подпись не создана: ключ устройства недоступен"
        null -> ""
    }

    // ── Static helpers ────────────────────────────────────────────────────────

    companion object {
        /**
         * Page height in points. Text pages break once y passes 754, and photos are limited to 560
         * points tall.
         */
        private const val pageH = 800  // A4 ≈ 842 pt

        /**
         * Returns s unchanged up to n characters, otherwise the first n − 1 plus an ellipsis.
         * Example: truncate(6, "kilometre") gives "kilom…". A non-empty s with n of 0 makes take
         * throw.
         */
        @JvmStatic
        fun truncate(n: Int, s: String): String =
            if (s.length <= n) s else s.take(n - 1) + "…"

        /**
         * Two decimals with a dot and no grouping, whatever the device locale: 1234.5 gives
         * "1234.50".
         */
        @JvmStatic
        fun fmtMoney(v: Double): String =
            String.format(Locale.US, "%.2f", v)

        /**
         * Formats a port as "cable / fiber (colour)". Colours repeat every 12 fibers, counted from
         * 1, and from fiber 13 on a circle number is added. Example: fiber 14 gives loose 13,
         * colour index 1 and " (круг 2)". A fiber of 0 or below gives "(?)".
         */
        @JvmStatic
        fun formatContractNumber(p: FiberPort): String {
            val c = p.cableId
            val f = p.fiber
            if (f <= 0) return "$c / $f (?)"
            val loose = (f - 1)
            val ring = loose / 12
            val col  = FiberColors.colorNames[loose % 12]
            val ringLabel = if (ring == 0) "" else " (круг ${ring + 1})"
            return "$c / $f ($col$ringLabel)"
        }
    }
}

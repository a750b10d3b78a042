/*
 * A Robolectric shadow that replaces PdfDocument. Each started page gets a Canvas over an ARGB
 * bitmap. finishPage stores that canvas with its PageInfo, and writeTo turns each stored canvas's
 * recorded text into PDFBox pages in the order the pages were finished. Calls must run startPage,
 * then finishPage, for one page at a time. After close, startPage, finishPage and writeTo throw
 * IllegalStateException through check.
 */
package ru.prrsi.montazhnik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.OutputStream

/**
 * Stand-in for android.graphics.pdf.PdfDocument, whose native half Robolectric lacks: each page is
 * a Canvas whose drawn text Robolectric's canvas records; writeTo lays that text out in a real PDF
 * (PDFBox, DejaVu Sans for Cyrillic) at the same places. Bitmaps drawn on a page are not carried over.
 */
@Implements(PdfDocument::class)
class PdfDocumentStandIn {
    /**
     * Finished pages in the order they were finished. Each PageInfo is paired with the canvas
     * whose text history writeTo replays.
     */
    private val finished = ArrayList<Pair<PdfDocument.PageInfo, Canvas>>()
    /**
     * The open page's canvas, or null when no page is open. startPage refuses to open a second
     * page while this is set.
     */
    private var current: Canvas? = null
    private var closed = false

    @Implementation
    protected fun __constructor__() {}

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        check(current == null) { "current page not finished!" }
        val canvas = Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))
        current = canvas
        // Page has no public constructor, so it is built by reflection from (Canvas, PageInfo).
        val ctor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(canvas, info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        check(!closed) { "document is closed!" }
        // Pairs the page's info with the stored open canvas. Finishing with no open page throws
        // through error.
        finished += page.info to (current ?: error("no page started"))
        current = null
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = finished.map { it.first }

    @Implementation
    fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        PDDocument().use { doc ->
            val font = PDType0Font.load(doc, File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"))
            for ((info, canvas) in finished) {
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                doc.addPage(page)
                val shadow = shadowOf(canvas)
                PDPageContentStream(doc, page).use { cs ->
                    for (i in 0 until shadow.textHistoryCount) {
                        val e = shadow.getDrawnTextEvent(i)
                        cs.beginText()
                        // Uses the paint's text size, or 11 when the event has no paint.
                        cs.setFont(font, e.paint?.textSize ?: 11f)
                        // Canvas y grows down from the top and PDF y grows up from the bottom. On
                        // an 842-high page, text drawn at y = 100 lands at 742.
                        cs.newLineAtOffset(e.x, info.pageHeight - e.y)
                        cs.showText(e.text.toString())
                        cs.endText()
                    }
                }
            }
            // Writes the PDF to out. use closes the PDDocument, but out stays open for the caller.
            doc.save(out)
        }
    }

    @Implementation
    fun close() { closed = true }
}

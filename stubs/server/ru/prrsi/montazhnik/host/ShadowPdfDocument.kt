package ru.prrsi.montazhnik.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Stands in for the native PDF writer behind android.graphics.pdf.PdfDocument, which the test
 * host (Robolectric) does not have. Each page's canvas keeps the texts and pictures drawn on it;
 * writeTo writes a plain PDF 1.4 with one page per finished page: the texts at their positions
 * (Helvetica, the text's UTF-8 bytes) and a grey box where a picture was drawn.
 * Registered for all tests and the launcher in robolectric.properties.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private class Drawn(val text: String?, val x: Float, val y: Float, val size: Float, val box: RectF?)

    /** The canvas of a page: records drawText and drawBitmap. */
    private class PageCanvas : Canvas() {
        val drawn = mutableListOf<Drawn>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            drawn += Drawn(text, x, y, paint.textSize, null)
        }
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
            drawn += Drawn(null, 0f, 0f, 0f, RectF(dst))
        }
    }

    private class Finished(val info: PdfDocument.PageInfo, val drawn: List<Drawn>)

    private val pages = mutableListOf<Finished>()
    private var current: PdfDocument.Page? = null
    private var closed = false

    @Implementation
    protected fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        check(current == null) { "Current page not finished!" }
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, PageCanvas()),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo),
        ).also { current = it }
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        check(page === current) { "invalid page" }
        pages += Finished(page.info, (page.canvas as PageCanvas).drawn.toList())
        current = null
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.info }

    @Implementation
    protected fun close() {
        closed = true
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        val objects = mutableListOf<ByteArray>()
        val pageIds = pages.indices.map { 4 + it * 2 }
        objects += "<< /Type /Catalog /Pages 2 0 R >>".toByteArray()
        objects += "<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pages.size} >>".toByteArray()
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>".toByteArray()
        pages.forEachIndexed { i, page ->
            val h = page.info.pageHeight
            val content = ByteArrayOutputStream()
            page.drawn.forEach { d ->
                if (d.box != null) {
                    content.write("0.8 g ${d.box.left} ${h - d.box.bottom} ${d.box.width()} ${d.box.height()} re f 0 g\n".toByteArray())
                } else {
                    content.write("BT /F1 ${d.size} Tf ${d.x} ${h - d.y} Td (".toByteArray())
                    content.write(d.text!!.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").toByteArray())
                    content.write(") Tj ET\n".toByteArray())
                }
            }
            objects += ("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${page.info.pageWidth} $h] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + i * 2} 0 R >>").toByteArray()
            objects += "<< /Length ${content.size()} >>\nstream\n".toByteArray() + content.toByteArray() + "\nendstream".toByteArray()
        }
        val pdf = ByteArrayOutputStream()
        pdf.write("%PDF-1.4\n".toByteArray())
        val offsets = objects.mapIndexed { i, body ->
            pdf.size().also { pdf.write("${i + 1} 0 obj\n".toByteArray()); pdf.write(body); pdf.write("\nendobj\n".toByteArray()) }
        }
        val xref = pdf.size()
        pdf.write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        pdf.write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(pdf.toByteArray())
    }
}

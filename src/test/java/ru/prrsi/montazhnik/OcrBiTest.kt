/*
 * Robolectric tests of the code-recognition screen and the BI dashboard, plus direct calls to
 * fecPath, findFaultCode and recognizeMarkingText. startAt signs in, starts MainActivity, waits
 * for home, searches for a query and taps a tile. It returns the activity so a test can answer the
 * gallery request the screen makes. findFaultCode and recognizeMarkingText report only by writing
 * into the MutableState holders passed to them, which the tests then read.
 */
package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.field.CableMarking
import app.field.CableMarkingParser
import app.field.FecPoint
import app.field.SecurePrefs
import app.fieldwork.ErrorCodeInfo
import app.screens2.fecPath
import app.screens2.findFaultCode
import app.screens2.recognizeMarkingText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** OCR of photos, markings and fault codes (H6, with F10 and G12) and the BI dashboard (K5). */
@RunWith(RobolectricTestRunner::class)
class OcrBiTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the activity rather than its host, because answerGallery is called on the activity.
     */
    private fun startAt(query: String, tile: String): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        host.pumpUntil { host.text().contains("Стек заявок") }
        assertTrue(host.typeInto("Поиск по разделам", query))
        assertTrue(host.tapScrolling(tile))
        return activity
    }

    private fun ComposeHost.text() = allText().joinToString(" | ")

    @Test
    fun aGalleryPhotoIsImportedOnceReadAsAMarkingAndACodeIsDecoded() {
        val activity = startAt("кодов", "Распознавание кодов")
        val host = activity.composeHost!!
        host.pumpUntil { host.text().contains("Активная модель") }
        assertTrue(host.tapScrolling("Выбрать фото"))
        // The recognised result is shown as marking, year and owner joined by the separator that
        // text() uses.
        assertTrue(activity.answerGallery(jpegShowing("ОКЛ-01-16-G.652D 2018 owner=MTS")))
        host.pumpUntil { host.text().contains("ОКЛ-01-16-G.652D | 2018 | MTS") }
        // single() requires exactly one imported file, and a file of the same name must also exist
        // under telemetry_stream.
        val imported = File(app.filesDir, "import/splice").listFiles()!!.single()
        assertTrue(File(app.filesDir, "telemetry_stream/${imported.name}").exists())
        // The same photo again: a duplicate, not handed on; the first stays the photo shown.
        assertTrue(host.tapScrolling("Выбрать фото"))
        // The same photo a second time is reported as a duplicate, and the name shown stays the
        // first import's.
        assertTrue(activity.answerGallery(jpegShowing("ОКЛ-01-16-G.652D 2018 owner=MTS")))
        host.pumpUntil { host.text().contains("Дубликат фото — не будет передан заказчику повторно") }
        assertTrue(host.text().contains(imported.name))
        // A photo with no text on it.
        assertTrue(host.tapScrolling("Выбрать фото"))
        // A photo with no text gives the not-recognised message. The code is then typed by hand in
        // lower case and still decoded.
        assertTrue(activity.answerGallery(jpegShowing("")))
        host.pumpUntil { host.text().contains("Текст не распознан") }
        assertTrue(host.typeInto("Код ошибки", "pon"))
        assertTrue(host.tapScrolling("Расшифровать"))
        host.pumpUntil { host.text().contains("PON — Проблема с подключением PON") }
    }

    @Test
    fun theBiDashboardShowsTheSiteWeatherAndTheFecChart() {
        val host = startAt("BI", "BI-дашборд").composeHost!!
        host.pumpUntil { host.text().contains("Аналитика") }
        val text = host.text()
        // The dashboard's site weather shows wind, visibility and precipitation with one decimal.
        assertTrue(text, text.contains("Погода на объекте") && text.contains("8.5 м/с") && text.contains("12.0 км") && text.contains("0.0 мм"))
        assertTrue(text, text.contains("Ошибки FEC"))
        assertTrue(host.tapIcon("Назад"))
        host.pumpUntil { host.text().contains("Проверенный монтажник") }
    }

    @Test
    fun theFecChartSpansTheAreaFromNoErrorsToTheHighestCount() {
        // Worked example: width 300 spreads the three points to x 0, 150 and 300. With a highest
        // count of 10, count 0 sits at the bottom (y 100), 10 at the top (y 0) and 5 halfway (y
        // 50).
        val path = fecPath(listOf(FecPoint(2f, 0), FecPoint(4f, 10), FecPoint(6f, 5)), 300f, 100f)
        assertEquals(listOf(Offset(0f, 100f), Offset(150f, 0f), Offset(300f, 50f)), path)
        // One point, or all without errors: no division by zero.
        assertEquals(listOf(Offset(0f, 100f)), fecPath(listOf(FecPoint(3f, 0)), 300f, 100f))
        assertTrue(fecPath(emptyList(), 300f, 100f).isEmpty())
    }

    @Test
    fun aCodeIsFoundInAnyCaseInTheCatalogueOfTheLanguageAndABlankOrUnknownOneIsNot() {
        // Surrounding spaces and lower case still find the code. The language argument picks which
        // catalogue's title comes back.
        val code = mutableStateOf(" los ")
        val result = mutableStateOf<ErrorCodeInfo?>(null)
        val notFound = mutableStateOf(false)
        findFaultCode("ru", code, result, notFound)
        assertEquals("Нет сигнала (Loss of Signal)", result.value!!.title)
        assertFalse(notFound.value)
        findFaultCode("nb", code, result, notFound)
        assertEquals("Ingen signal (Loss of Signal)", result.value!!.title)
        // Both a blank entry and a word that is no code clear the result and set notFound.
        for (typed in listOf("", "LOSS")) {
            code.value = typed
            findFaultCode("ru", code, result, notFound)
            assertNull(result.value)
            assertTrue(notFound.value)
        }
    }

    @Test
    fun aMarkingIsRecognisedFromTheTextAndAnUnknownOneIsReported() {
        val parser = CableMarkingParser(app)
        val error = mutableStateOf<String?>(null)
        val marking = mutableStateOf<CableMarking?>(null)
        // Type, year and the text after the owner key become the CableMarking. A text that yields
        // no marking clears the marking and sets the error message.
        recognizeMarkingText(parser, app, error, marking, "кабель ОКГТ 2016 владелец=Россети")
        assertEquals(CableMarking("ОКГТ", 2016, "Россети"), marking.value)
        assertNull(error.value)
        recognizeMarkingText(parser, app, error, marking, "кабель ОКЗ 2020")
        assertNull(marking.value)
        assertEquals("Маркировка не распознана", error.value)
        // A blank text clears both.
        recognizeMarkingText(parser, app, error, marking, "  ")
        assertNull(marking.value)
        assertNull(error.value)
    }
}

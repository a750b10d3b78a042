/*
 * Tests the reference opened from the home search, the electrical course that replaces the guide
 * in electrical work mode, ReferenceLoader and CourseCatalog, and the book with LoadStatusLambda.
 * signedIn stores a token and returns once the home search field is shown. openTile types a query
 * and taps a tile. text() joins every visible text with " | ", so assertions can pin the order or
 * the exact content of a screen. Routes are opened with say() to test unknown and non-numeric ids.
 */
package ru.prrsi.montazhnik

import androidx.compose.runtime.mutableStateOf
import app.defect.ui.ReferenceArticleViewModel
import app.defect.ui.ReferenceLoader
import app.field.SecurePrefs
import app.fieldwork.CourseCatalog
import app.fieldwork.ReferenceStore
import app.fieldwork.StableBase
import app.screens.LocaleHelper
import app.screens2.LoadStatusLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.WorkMode

/** Issue 10: the reference (G1), the electrical course in it (G4) and the technician's book (G11). */
@RunWith(RobolectricTestRunner::class)
class ReferenceBookTest {
    /**
     * A getter, so each access returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun signedIn(): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        return startMainActivity(behindChecks = true).also { a -> a.composeHost!!.let { h -> h.pumpUntil { h.allText().contains("Поиск по разделам") } } }
    }

    private fun MainActivity.openTile(search: String, tile: String) {
        val host = composeHost!!
        assertTrue(host.typeInto("Поиск по разделам", search))
        // settle lets the filtered tiles recompose before the tap.
        host.settle()
        assertTrue(host.tapScrolling(tile))
    }

    private fun MainActivity.text() = composeHost!!.allText().joinToString(" | ")

    @Test
    fun theReferenceTileOpensASectionAndAnArticleOfTheGuide() {
        val activity = signedIn()
        val host = activity.composeHost!!
        activity.openTile("справочник", "Справочник")
        host.pumpUntil { activity.text().contains("Сварка волокон") }
        assertTrue(host.tapScrolling("Сварка волокон"))
        host.pumpUntil { activity.text().contains("Оценка стыка") && !activity.text().contains("Сети GPON") }
        assertTrue(host.tapScrolling("Оценка стыка"))
        // The article screen must open with its title and lede, and its last text must be the
        // section name Сварка волокон.
        host.pumpUntil { activity.text().startsWith("Оценка стыка | Подготовка, скалывание, сварка и защита стыка.") && activity.text().endsWith("| Сварка волокон") }
    }

    @Test
    fun anUnknownSectionOrArticleSaysSoAndAWrongIdFallsBackToSectionOne() {
        val activity = signedIn()
        activity.say("reference/3/article/9")
        // Section 3, Сварка волокон, exists, but article 9 does not, so only the not-found text
        // and the section title remain.
        activity.composeHost!!.pumpUntil { activity.text() == "Раздел не найден | Сварка волокон" }
        activity.say("reference/abc")
        // abc is not a number, so section one is shown, and its screen ends with Техника
        // безопасности.
        activity.composeHost!!.pumpUntil { activity.text().contains("Допуск к работам") && activity.text().endsWith("| Техника безопасности") }
        activity.say("reference/42")
        // A numeric id with no section shows the not-found text under the generic reference title.
        activity.composeHost!!.pumpUntil { activity.text() == "Раздел не найден | Раздел справочника" }
    }

    @Test
    fun inTheElectricalWorkModeTheReferenceIsTheElectricalCourse() {
        val activity = signedIn()
        val host = activity.composeHost!!
        assertTrue(host.tapScrolling("Электрика"))
        host.pumpUntil { activity.text().contains("Сопротивление изоляции") }
        // Back returns to home, which must show the search field again before the reference tile
        // is used.
        @Suppress("DEPRECATION") activity.onBackPressed()
        host.pumpUntil { activity.text().contains("Поиск по разделам") }
        host.settle()
        activity.openTile("справочник", "Справочник")
        // The same tile now lists the course, and the guide's Сварка волокон section is gone.
        host.pumpUntil { activity.text().contains("Основы электротехники") && !activity.text().contains("Сварка волокон") }
        assertTrue(host.tapScrolling("Измерения"))
        host.pumpUntil { activity.text().contains("Мегаомметр") }
    }

    @Test
    fun theLoaderTakesTheCourseInTheLanguageForElectricalAndTheGuideOtherwiseAndIsNeverStale() = runBlocking {
        val viewModel = ReferenceArticleViewModel(ReferenceStore(app, StableBase()))
        ReferenceLoader(viewModel, WorkMode.ELECTRICAL, false, "en").refresh()
        val course = viewModel.bundle.value!!
        // In ELECTRICAL mode with "en", the bundle holds 11 sections with ids 1 to 11 and titles
        // from the English modules.
        assertEquals((1..11).toList(), course.sections.map { it.id })
        assertEquals(CourseCatalog.getLocalizedModules("en").map { it.title }, course.sections.map { it.title })
        // The norms still include the 1310 нм row with 0.36 дБ/км.
        assertTrue(course.norms.any { it.title == "1310 нм" && it.body == "0.36 дБ/км" })
        // A finished refresh leaves a timestamp, loading off and an empty status.
        assertTrue(viewModel.lastUpdatedMs.value > 0 && !viewModel.loading.value && viewModel.statusMessage.value == "")
        // Every other mode, null included, loads the guide, whose first section is Техника
        // безопасности.
        for (mode in listOf(null, WorkMode.FIBER, WorkMode.ANTENNA, WorkMode.APARTMENT)) {
            ReferenceLoader(viewModel, mode, true, "en").refresh()
            assertEquals("Техника безопасности", viewModel.bundle.value!!.sections.first().title)
        }
    }

    @Test
    fun theCourseHasElevenModulesInNorwegianAndEnglishAndRussianForEveryOtherCode() {
        val ru = CourseCatalog.getLocalizedModules("ru").map { it.title }
        assertEquals(11, ru.size)
        // The codes "", "EN", "nb-NO" and "de" all give the Russian titles. Of the codes tried
        // here, only exact "nb" and "en" pick other languages.
        for (code in listOf("", "EN", "nb-NO", "de")) assertEquals(ru, CourseCatalog.getLocalizedModules(code).map { it.title })
        assertEquals("Elektroteknikk grunnleggende", CourseCatalog.getLocalizedModules("nb").first().title)
        assertTrue(CourseCatalog.getLocalizedModules("en").first().title != ru.first())
    }

    @Test
    fun theBookTileShowsTheBookReadFromItsAssetUnderTheTitleOfTheLanguage() {
        val activity = signedIn()
        activity.openTile("книга", "Книга монтажника")
        activity.composeHost!!.pumpUntil { activity.text() == "Системы связи (книга)" }
        val html = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        // Kind 0 reads the book, whose HTML must contain the Системы связи heading with no error
        // set.
        runBlocking { LoadStatusLambda(app, error, html, 0).run() }
        assertTrue(html.value!!.contains("<h1>Системы связи</h1>"))
        assertNull(error.value)
        // After English is saved, reopening the book route shows the English title.
        LocaleHelper.saveLanguage(app, "en")
        activity.say("book")
        activity.composeHost!!.pumpUntil { activity.text() == "Systems of Communication" }
    }

    @Test
    fun aBookThatCannotBeReadGivesTheErrorAndNoText() {
        // The loader's other kind reads presentation.html, here from a context whose assets cannot be read.
        val html = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val unreadable = object : android.content.ContextWrapper(app) {
            // Every asset access throws, and the message is the file name that must end up in
            // error.
            override fun getAssets(): android.content.res.AssetManager = throw java.io.FileNotFoundException("presentation.html")
        }
        runBlocking { LoadStatusLambda(unreadable, error, html, 1).run() }
        assertNull(html.value)
        assertEquals("presentation.html", error.value)
    }
}

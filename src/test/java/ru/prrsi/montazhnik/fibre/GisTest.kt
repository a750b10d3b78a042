/*
 * Exercises the gis route. A position stored by lastKnownPosition feeds the nearest-manhole
 * search, and an OTDR trace file placed under storage/otdr/traces is drawn over the map. The first
 * tap of the search button only seeds demo manholes and the second one searches, so each search
 * test taps twice. The two search tests differ in whether a position was written before the screen
 * opens.
 */
package ru.prrsi.montazhnik.fibre

import app.field.OtdrImporter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import java.io.File

/** GIS (F4): manholes, the nearest one from the last position, the OTDR trace over the map. */
@RunWith(RobolectricTestRunner::class)
class GisTest {
    @Test
    fun firstSearchSeedsManholesThenTheNearestIsFound() {
        // The position is written before openRoute so that it is already stored when the first
        // search runs.
        lastKnownPosition(55.751, 37.612)
        val host = openRoute("gis").composeHost!!
        // Before any tap, no manholes are stored.
        assertTrue(host.text(), host.text().contains("Колодцы не загружены"))
        assertTrue(host.tapScrolling("Найти ближайший колодец"))
        host.pumpUntil { host.text().contains("Загружены демонстрационные колодцы") }
        assertTrue(host.tapScrolling("Найти ближайший колодец"))
        // 55.751, 37.612 → ККС-42 at 55.75, 37.61: about 167 m, 239 steps of 0.7 m.
        host.pumpUntil { host.text().contains("Ближайший колодец: Колодец ККС-42 — 167 м (~239 шагов)") }
        // Two manholes are seeded, and 167 m does not raise the far warning.
        assertTrue(host.text().contains("Загружено колодцев: 2") && !host.text().contains("Колодец далеко"))
    }

    @Test
    fun aFarPositionIsFlaggedAndNoPositionIsReported() {
        // No lastKnownPosition is written here, so the search after seeding reports an
        // undetermined position.
        val host = openRoute("gis").composeHost!!
        assertTrue(host.tapScrolling("Найти ближайший колодец"))          // seeds
        assertTrue(host.tapScrolling("Найти ближайший колодец"))
        host.pumpUntil { host.text().contains("Местоположение не определено") }
        // The position is written while the screen is open and the next tap picks it up, so the
        // position is read on each search.
        lastKnownPosition(56.0, 37.6)                                     // ~28 km north
        assertTrue(host.tapScrolling("Найти ближайший колодец"))
        host.pumpUntil { host.text().contains("Колодец далеко — проверьте, что вы на нужной трассе") }
    }

    @Test
    fun anIncomingTraceIsDrawnOverTheMap() {
        File(RuntimeEnvironment.getApplication().filesDir, "storage/otdr/traces").mkdirs()
        // The importer's seed trace is saved as demo.sor.json; the map title shows it as «demo».
        File(RuntimeEnvironment.getApplication().filesDir, "storage/otdr/traces/demo.sor.json").writeText(OtdrImporter.SEED_JSON)
        val host = openRoute("gis").composeHost!!
        host.pumpUntil { host.text().contains("Трасса «demo» · 12.5 км") }
        // The break event at 12.40 km shows 0.00 dB loss, and the summary line gives the file
        // name, length and total loss.
        assertTrue(host.text(), host.text().contains("ОБРЫВ · 12.40 км · 0.00 дБ") && host.text().contains("demo.sor · 12.5 км · 3.2 дБ"))
    }
}

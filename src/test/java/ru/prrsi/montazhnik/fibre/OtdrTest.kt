/*
 * Checks the otdr_import and otdr_sim routes, and calls OtdrImporter.parseTrace directly. The
 * import button reads storage/otdr/traces/demo.sor.json when a test leaves one there, and writes
 * the seed trace there otherwise. Each screen test therefore sets the outcome by what it puts in
 * that file before opening the route. A parsed trace is listed by its file name and a length with
 * one decimal. The reflectogram appears only when parsing succeeds.
 */
package ru.prrsi.montazhnik.fibre

import app.field.OtdrImporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import java.io.File

/** OTDR import (F1) and simulator (F2). */
@RunWith(RobolectricTestRunner::class)
class OtdrTest {
    /**
     * A getter, so each use resolves against the current test's application files directory.
     */
    private val traces get() = File(RuntimeEnvironment.getApplication().filesDir, "storage/otdr/traces")

    @Test
    fun importWritesTheSeedTraceAndDrawsItsEvents() {
        val host = openRoute("otdr_import").composeHost!!
        assertTrue(host.tapScrolling("Загрузить демо-трассу"))
        host.pumpUntil { host.text().contains("demo.sor") }
        assertTrue(host.text(), host.text().contains("Рефлектограмма") && host.text().contains("12.5 км"))
        // After the tap the file on disk holds the seed, including its BREAK event.
        assertTrue(File(traces, "demo.sor.json").readText().contains("\"type\":\"BREAK\""))
    }

    @Test
    fun importReadsATraceFileLeftOnTheDevice() {
        traces.mkdirs()
        // A custom trace with two events. The import must read this file rather than replace it
        // with the seed.
        File(traces, "demo.sor.json").writeText(
            """{"fileName":"kkc42-43.sor","lengthKm":7.25,"totalLossDb":2.1,"degradationDb":0.4,"events":[{"distanceKm":3.0,"lossDb":0.2,"type":"SPLICE"},{"distanceKm":7.2,"lossDb":0.9,"type":"REFLECTION"}]}"""
        )
        val host = openRoute("otdr_import").composeHost!!
        assertTrue(host.tapScrolling("Загрузить демо-трассу"))
        host.pumpUntil { host.text().contains("kkc42-43.sor") }
        // A lengthKm of 7.25 is shown rounded to 7.3 km.
        assertTrue(host.text(), host.text().contains("7.3 км"))
    }

    @Test
    fun aTraceWithoutLengthShowsTheErrorAndNoGraph() {
        traces.mkdirs()
        // lengthKm is missing, so reading the trace fails.
        File(traces, "demo.sor.json").writeText("""{"fileName":"broken.sor","totalLossDb":1.0,"events":[]}""")
        val host = openRoute("otdr_import").composeHost!!
        assertTrue(host.tapScrolling("Загрузить демо-трассу"))
        // The screen shows the exception message, and a Java NumberFormatException message begins
        // with "For input string".
        host.pumpUntil { host.text().contains("For input string") }
        assertTrue(!host.text().contains("Рефлектограмма"))
    }

    @Test
    fun parserReadsSummaryAndEventsAndSkipsNothingOptional() {
        val t = OtdrImporter.parseTrace(OtdrImporter.SEED_JSON)
        assertEquals(12.5, t.lengthKm, 0.0)
        assertEquals(3.2, t.totalLossDb, 0.0)
        // The seed has no degradationDb, so the field stays null rather than zero.
        assertEquals(null, t.degradationDb)
        assertEquals(listOf("SPLICE", "REFLECTION", "SPLICE", "BREAK"), t.events.map { it.type.name })
        // A trace without an events array parses to an empty list, and the unknown key x is
        // ignored.
        assertEquals(emptyList<Any>(), OtdrImporter.parseTrace("""{"fileName":"a","lengthKm":1,"totalLossDb":2,"x":0}""").events)
    }

    @Test
    fun simulatorShowsItsCardsAndTheSimulatedTrace() {
        val host = openRoute("otdr_sim").composeHost!!
        assertTrue(host.text(), host.text().contains("Симулятор OTDR") && host.text().contains("Учебная трасса"))
        // Only checks that the archive button can be tapped; nothing is asserted after the tap.
        assertTrue(host.tapScrolling("Архив трасс"))
    }
}

/*
 * Plain JUnit checks of DiagnosticBuilder's verdicts and of the DtcCatalog table. A snapshot
 * helper fixes every reading except rpm, load and fault codes, so each verdict can be traced to
 * those three inputs.
 */
package ru.prrsi.montazhnik

import app.diagnostics.ActionLevel
import app.diagnostics.DiagnosticBuilder
import app.diagnostics.DtcCatalog
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdDtcInfo
import app.diagnostics.Severity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** E9: verdicts from a snapshot and the DTC catalog (plain JVM, no Android needed). */
class ObdVerdictTest {
    /**
     * Arguments are positional; apart from rpm, load and dtcs, every field keeps the same ordinary
     * value, for example 13.8 V on the battery.
     */
    private fun snapshot(rpm: Int?, load: Int?, dtcs: List<String>) =
        EcuSnapshot(rpm, 0, load, null, null, 90, 20, 90, 100, 3.0, null, 50, 13.8f, dtcs)

    @Test
    fun verdictsFollowTheReadingsAndCodes() {
        // A lower-case catalog code, an unknown U code and a malformed one. The three error items
        // come back in that input order.
        val out = DiagnosticBuilder.buildDiagnostics(snapshot(4500, 90, listOf("p0100", "U0999", "X1")), english = false)
        val texts = out.map { it.text }
        assertTrue(texts.any { it.startsWith("Высокие обороты (4500") })
        assertTrue(texts.any { it.startsWith("Нагрузка 90%") })
        val errors = out.filter { it.system == "Ошибки" }
        assertEquals(3, errors.size)
        // The catalog's own text for a known code; an unknown U code is worked out as a network fault.
        assertTrue(errors[0].text.contains("расходомера воздуха"))
        assertTrue(errors[1].text.contains("U0999"))
        // X1 matches no catalog entry and no code pattern, so it gets the generic unknown text.
        assertTrue(errors[2].text.contains("Неизвестный код"))
        assertTrue(errors.all { it.severity == Severity.ERROR })
        // english = true switches the output language, and with no codes a single no-faults line
        // is produced instead of errors.
        val calm = DiagnosticBuilder.buildDiagnostics(snapshot(800, 30, emptyList()), english = true)
        assertTrue(calm.any { it.text == "No fault codes found" })
        assertTrue(calm.none { it.severity == Severity.ERROR })
    }

    @Test
    fun catalogHoldsFiftySevenDistinctCodes() {
        // The catalog is keyed by code: 57 distinct keys, and a code it lacks gives null, not a
        // default entry.
        assertEquals(57, DtcCatalog.byCode.size)
        assertEquals(ActionLevel.CAUTION, (DtcCatalog.byCode["P0100"] as ObdDtcInfo).riskLevel)
        assertEquals(null, DtcCatalog.byCode["P9999"])
    }
}

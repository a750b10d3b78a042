/*
 * Drives the field_tools route through openRoute and checks the text the screen shows. Three tests
 * play a scripted sequence of pairs through Microphone and read the weld verdict. The other two
 * either seed or omit the equipment list file and read the checked count. listenTo allows the
 * microphone and queues the sound before the route opens, then taps the start button and waits for
 * a verdict.
 */
package ru.prrsi.montazhnik.fibre

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.devices.Microphone
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import java.io.File

/** Field tools (F19): weld arc sound check (F14), cable marking check (F10), equipment list. */
@RunWith(RobolectricTestRunner::class)
class FieldToolsTest {
    /**
     * Returns all screen text once a verdict appears: either a duration ending in " мс)" or the
     * click wording. pumpUntil is given 15_000 as its limit.
     */
    private fun listenTo(vararg sound: Pair<Long, Int>): String {
        Microphone.allow()
        Microphone.play(*sound)
        val host = openRoute("field_tools").composeHost!!
        assertTrue(host.tapScrolling("Начать прослушивание"))
        host.pumpUntil(15_000) { host.text().contains(" мс)") || host.text().contains("щелчок") }
        return host.text()
    }

    @Test
    fun aSteadyArcOfASecondIsANormalWeld() {
        // A leading pair with zero second value is followed by one non-zero pair. The verdict must
        // show a duration of any digits in parentheses.
        val text = listenTo(200L to 0, 1000L to 3000)
        assertTrue(text, Regex("Сварка в норме \\(\\d+ мс\\)\\.").containsMatchIn(text))
    }

    @Test
    fun aClickBeforeTheArcIsSuspicious() {
        // A pair with a larger second value (9000 against 3000) sits between the zero pair and the
        // arc, and the screen reports it as a click.
        val click = listenTo(100L to 0, 60L to 9000, 800L to 3000)
        assertTrue(click, click.contains("Качество скола сомнительно (щелчок). Переделать волокно."))
    }

    @Test
    fun aShortArcIsSuspicious() {
        // Same shape as the normal weld, but the arc pair's first value is 100 instead of 1000,
        // which gives the too-short verdict.
        val short = listenTo(100L to 0, 100L to 3000)
        assertTrue(short, short.contains("Дуга слишком короткая"))
    }

    @Test
    fun markingCheckAndEquipmentCount() {
        val app = RuntimeEnvironment.getApplication()
        // The directory is created first because File.writeText does not create missing parent
        // directories.
        File(app.filesDir, "storage/core").mkdirs()
        // Two items have checked true and the third has no checked key, so the count reads 2 of 3.
        File(app.filesDir, "storage/core/equipment.json").writeText(
            """[{"name":"OTDR","checked":true},{"name":"Скалыватель","checked":true,"photo":"a.jpg","at":5},{"name":"Каска"}]"""
        )
        val host = openRoute("field_tools").composeHost!!
        assertTrue(host.text(), host.text().contains("Отмечено: 2 из 3"))
        assertTrue(host.tapScrolling("Проверить распознавание"))
        // The test ends on this wait for the parsed mark and year.
        host.pumpUntil { host.text().contains("Марка: ОКЛ-01-4-G.652D · Год: 2021") }
    }

    @Test
    fun withoutASavedListTheDefaultEquipmentIsUnchecked() {
        val host = openRoute("field_tools").composeHost!!
        // With no equipment.json, the screen shows a list of seven items with none checked.
        assertTrue(host.text(), host.text().contains("Отмечено: 0 из 7"))
    }
}

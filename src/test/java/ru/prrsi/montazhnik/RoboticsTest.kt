/*
 * Tests the robotics lab's tethered drone and cable-pulling swarm, both through MainActivity's
 * Compose screens and directly. Tether builds an InspectionReporter on the ground and copies its
 * state into a snapshot. raiseTether and TetherActions update that snapshot, so each result is
 * read from it after the call. The swarm tests drive SafetyMonitor through SensorUpdateHandler.
 * Each handler writes one sensor into the monitor and rebuilds the advice state.
 */
package ru.prrsi.montazhnik

import androidx.compose.runtime.mutableStateOf
import app.field.SecurePrefs
import app.navigation2.BotRole
import app.navigation2.InspectionReporter
import app.navigation2.InspectionResult
import app.navigation2.LineKind
import app.navigation2.SafetyMonitor
import app.navigation2.State2
import app.navigation2.SwarmReport
import app.screens2.SensorUpdateHandler
import app.screens2.TetherActions
import app.screens2.raiseTether
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Drone (K11), tethered-drone inspection (K10) and the cable-pulling swarm (K9). */
@RunWith(RobolectricTestRunner::class)
class RoboticsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A drone on the ground before [target], as TetheredDemoScreen starts it, with its two actions. */
    private inner class Tether(target: LineKind) {
        val reporter = InspectionReporter().apply {
            // The starting state has an UNKNOWN result and target as the line kind, and the
            // snapshot below begins from it.
            state = State2(0.0, 0.0, false, InspectionResult.UNKNOWN, "на земле", target, false, true, true, false, emptyList())
        }
        val snapshot = mutableStateOf(reporter.state)
        val status = mutableStateOf("—")
        fun raise(h: Float) = raiseTether(reporter, h, snapshot)
        // Selector 1 runs an inspection and selector 0 lowers the drone. The call returns nothing,
        // so the new state is read from snapshot.
        fun inspect(): State2 { TetherActions(reporter, app, snapshot, status, 1)(); return snapshot.value }
        fun lower(): State2 { TetherActions(reporter, app, snapshot, status, 0)(); return snapshot.value }
    }

    @Test
    fun droneTileLeadsToTheLabWhoseTetheredDroneInspectsAtTheRaisedHeight() {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "robo-token")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.allText().contains("Поиск по разделам") }
        assertTrue(host.typeInto("Поиск по разделам", "дрон"))
        // Tile title and subtitle are matched as one string with no separator between them.
        assertTrue(host.tapScrolling("Привязной дронОсмотр с высоты"))
        assertTrue(host.tapScrolling("Лаборатория робототехникиОсмотр фасада и ЛЭП с высоты до 50 м"))
        assertTrue(host.tapScrolling("Привязной дронОсмотр фасада и ЛЭП с высоты до 50 м"))
        host.pumpUntil { host.allText().contains("Поднять") }
        // On the ground nothing is inspected.
        assertTrue(host.tapScrolling("Осмотр"))
        // On the ground, the inspection only asks for a height above 0,5 м, and the result stays
        // at no data.
        assertTrue(host.allText().containsAll(listOf("поднимите дрон выше 0,5 м для осмотра", "Результат осмотра: нет данных")))
        // Raised to 25 m, the facade shows damage (above 20 m).
        assertTrue(host.slide(0, 25f))
        assertTrue(host.tapScrolling("Поднять"))
        assertTrue(host.allText().contains("Высота 25.0 из 50 м · натяжение троса 50/100"))
        assertTrue(host.tapScrolling("Осмотр"))
        assertTrue(host.allText().contains("Результат осмотра: обнаружено повреждение/коррозия/зажим"))
        assertTrue(host.tapScrolling("Опустить"))
        // The lowered text appears twice, once as the status and once as the note.
        assertTrue(host.allText().containsAll(listOf("Дрон опущен на землю", "опущен на землю")))
    }

    @Test
    fun swarmPultRebuildsTheAdviceFromTheBotsAndResetRestoresIt() {
        val activity = startMainActivity(behindChecks = true)
        activity.say("robotics_lab")
        val host = activity.composeHost!!
        assertTrue(host.tapScrolling("Рой роботовПротяжка кабеля тремя роботами: усилие, высота, температура"))
        host.pumpUntil { host.allText().contains("Сводка по рою") }
        // A push of 0.5 reads as 50% force on the pusher's report.
        assertTrue(host.slide(0, 0.5f))
        assertTrue(host.allText().containsAll(listOf("толкает кабель (усилие 50%)", "Рой работает штатно: кабель тянут, путь чист, температура в норме")))
        assertTrue(host.tapScrolling("Препятствие"))
        assertTrue(host.allText().contains("Препятствие: подсвечено, кабель приостановлен"))
        // A hot bend (above 45 °C) with a hard push (above 0.8) stops the swarm.
        assertTrue(host.slide(1, 50f))
        assertTrue(host.slide(0, 0.9f))
        assertTrue(host.allText().containsAll(listOf("СТОП РОЯ: риск застревания (усилие + перегрев)", "⚠ ПЕРЕГРЕВ перегиба (50.0°C) — охладите/разгрузите")))
        assertTrue(host.tapScrolling("Сброс"))
        assertTrue(host.allText().contains("Рой работает: следите за параметрами"))
        // Reset returns all three bots to ожидает.
        assertEquals(3, host.allText().count { it == "ожидает" })
    }

    @Test
    fun powerLineBandsGiveHeatJointAndDamageEachWithAJournalEntry() {
        val line = Tether(LineKind.LEP)
        // at(h) raises the drone to h and then inspects, returning the new state.
        fun at(h: Float): State2 { line.raise(h); return line.inspect() }
        // 15-30 m: a heat point is damage; 30-40 m: a joint, reported OK; 40 m and up: a broken line.
        at(20f).let { assertEquals(InspectionResult.DAMAGE, it.lastInspection); assertTrue(it.heatPointFound) }
        // At 35 m, the result is OK even though sagOk is false.
        at(35f).let { assertEquals(InspectionResult.OK, it.lastInspection); assertFalse(it.sagOk); assertFalse(it.heatPointFound) }
        at(45f).let { assertEquals(InspectionResult.DAMAGE, it.lastInspection); assertFalse(it.lineIntegral) }
        // Above the 50 m ceiling the drone stops at 50 m.
        assertEquals(50.0, at(80f).heightM, 0.0)
        val journal = line.snapshot.value.journal
        // Each power-line inspection adds one journal entry, recorded at the clamped height.
        assertEquals(listOf(20.0, 35.0, 45.0, 50.0), journal.map { it.atHeightM })
        // At 50 m the verdict is the broken-line one, which applies from 40 m up.
        assertEquals("обнаружен обрыв/повреждение — доложите диспетчеру", journal.last().verdict)
        assertEquals("Результат осмотра: обнаружено повреждение/коррозия/зажим", line.status.value)
    }

    @Test
    fun aFacadeAtTwentyMetresIsIntactAndLoweringKeepsTheJournal() {
        val facade = Tether(LineKind.FACADE)
        facade.raise(20f)
        val seen = facade.inspect()
        assertEquals(InspectionResult.OK, seen.lastInspection)
        // The note embeds the height with one decimal.
        assertEquals("осмотр на 20.0 м: повреждений не обнаружено", seen.note)
        // A facade inspection writes no journal entry; lowering clears the result and the video.
        assertTrue(seen.journal.isEmpty())
        val lowered = facade.lower()
        // Lowering resets the height to 0.0 and the result to UNKNOWN, and turns the video off.
        assertEquals(0.0, lowered.heightM, 0.0)
        assertEquals(InspectionResult.UNKNOWN, lowered.lastInspection)
        assertFalse(lowered.videoOn)
    }

    @Test
    fun aHardPushStopsTheSwarmOnlyOnAWarmBendAndEveryRoleIsNeeded() {
        val monitor = SafetyMonitor()
        val advice = mutableStateOf<SwarmReport?>(null)
        // Handler index 0 feeds the push force and index 2 feeds the bend temperature into the
        // same monitor and advice state.
        val push = SensorUpdateHandler(monitor, advice, 0)
        val bend = SensorUpdateHandler(monitor, advice, 2)
        // Until a bend temperature is read, the limit is the cable's 22 m and 0.9 only warns.
        push(0.9)
        // A push of 0.9 alone only changes the pusher's report, while the summary stays at the
        // running text.
        assertEquals("сильно жмёт — возможно застревание", monitor.bots.first { it.role == BotRole.PUSHER }.lastReport)
        assertEquals("Рой работает: следите за параметрами", advice.value!!.summary)
        bend(35.0)
        push(0.9)
        // At 35.0 °C, a push of 0.9 still does not stop the swarm.
        assertEquals("Рой работает: следите за параметрами", advice.value!!.summary)
        bend(36.0)
        push(0.9)
        // At 36.0 °C, the same push stops the swarm.
        assertEquals("СТОП РОЯ: риск застревания (усилие + перегрев)", advice.value!!.summary)
        // Without a prober the advice can't be built.
        monitor.bots.removeIf { it.role == BotRole.PROBER }
        // Without a prober, buildAdvice throws NoSuchElementException.
        assertTrue(runCatching { monitor.buildAdvice() }.exceptionOrNull() is NoSuchElementException)
    }
}

/*
 * Exercises the guidance screens: walking a fault tree to its answer, ticking checklist steps, and
 * the six-item safety check. Most tests write a session token to SecurePrefs, start MainActivity
 * behind its checks, wait for the home text, then search for a tile and tap it. Results are read
 * back from AuditLog through events(), so assertions on the log depend on the screen having
 * written them.
 */
package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.advisor.DecisionNode
import app.advisor.FaultTree
import app.field.SecurePrefs
import app.fieldwork.AuditLog
import app.screens2.SafetyCheckScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 10: decision trees (G7), checklists (G5), pre-descent safety check (G6). */
@RunWith(RobolectricTestRunner::class)
class GuidanceTest {
    /**
     * Joins all visible texts with " | " so that a single contains() can search across nodes.
     */
    private fun ComposeHost.text() = allText().joinToString(" | ")
    private fun ComposeHost.settleOn(expected: String) = pumpUntil { text().contains(expected) }
    /**
     * Rereads the whole log on each call, turns the JSONArray into a list of objects by index and
     * keeps those whose event_type matches; an empty log gives an empty list.
     */
    private fun events(type: String) = AuditLog(RuntimeEnvironment.getApplication()).readEvents()
        .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.filter { it.getString("event_type") == type }

    /**
     * The key store is installed before SecurePrefs writes the token, and the token is written
     * before the activity starts; only then is the home text awaited and the search field used.
     */
    private fun openTile(search: String, tile: String): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(RuntimeEnvironment.getApplication(), "auth_session").writeValue("token", "test-token")
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        host.settleOn("Стек заявок")
        assertTrue(host.typeInto("Поиск по разделам", search))
        assertTrue(host.tapScrolling(tile))
        return activity
    }

    @Test
    fun aGponTreeWalkEndsInTheSolutionAndIsLoggedInTheDecisionJournal() {
        val host = openTile("дерево", "Дерево решений").composeHost!!
        assertTrue(host.tapScrolling("GPON — у абонента"))
        host.settleOn("Индикатор PON на ONT горит?")
        assertTrue(host.tapScrolling("✅ Да"))
        host.settleOn("Индикатор PON горит ровно")
        assertTrue(host.tapScrolling("❌ Нет"))
        host.settleOn("Код: ERR_PON_AUTH")
        assertTrue(host.text().contains("Действие CRM: ESCALATE_OLT") && host.text().contains("GPON (нет связи) → Да → Нет"))
        // The log entry can arrive after the result is drawn, so the test waits until exactly one
        // entry exists instead of asserting at once.
        host.pumpUntil { events("DECISION_TREE_RESULT").size == 1 }
        assertEquals("gpon", events("DECISION_TREE_RESULT")[0].getString("tree"))
        assertTrue(host.tapScrolling("Начать заново"))
        assertTrue(host.tapScrolling("Журнал решений"))
        host.settleOn("gpon · ERR_PON_AUTH · ESCALATE_OLT")
    }

    @Test
    fun everyPathOfBothFaultTreesEndsInASolutionWithCodeAndCrmAction() {
        // A node with a solution is a leaf; any other node must have both yes and no children (the
        // !! throws otherwise) and a non-empty question.
        fun leaves(n: DecisionNode): List<DecisionNode> =
            if (n.solution != null) listOf(n) else listOf(n.yes!!, n.no!!).flatMap(::leaves).also { assertTrue(n.question.isNotEmpty()) }
        val all = leaves(FaultTree.gponTree) + leaves(FaultTree.fiberTree)
        // 13 is the combined leaf count of both trees, so adding or removing an outcome changes
        // it.
        assertEquals(13, all.size)
        // Every leaf must carry an error code and a CRM action, and an empty question.
        all.forEach { assertNotNull(it.errorCode); assertNotNull(it.crmAction); assertEquals("", it.question) }
    }

    @Test
    fun tickingChecklistItemsCountsThemOnTheChecklistAndOnItsCardAndASecondTickUnticks() {
        val activity = openTile("чек", "Чек-листы")
        val host = activity.composeHost!!
        host.settleOn("Измерения и сдача линии")
        assertTrue(host.tapScrolling("Сварка оптических волокон"))
        host.settleOn("Сколоть волокно")
        assertTrue(host.tapScrolling("Сколоть волокно"))
        assertTrue(host.tapScrolling("Усадить гильзу"))
        host.settleOn("Выполнено: 2 / 7")
        // A second tap on a ticked step unticks it, so the count drops from 2 back to 1.
        assertTrue(host.tapScrolling("Усадить гильзу"))
        host.settleOn("Выполнено: 1 / 7")
        // A row's own checkbox ticks too (FlagUpdateAction).
        val row = host.boundsOfText("Выполнить сварку")!!
        // Picks the unticked toggle that has no text of its own and whose centre lies vertically
        // inside the row of "Выполнить сварку", then taps that centre.
        host.tap(host.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off && host.textOf(it).isEmpty() && it.boundsInRoot.center.y in row.top..row.bottom }.boundsInRoot.center)
        host.settleOn("Выполнено: 2 / 7")
        // Back returns to the list, where each card shows its own count.
        activity.onBackPressed()
        // Title and count come back as one text with no separator, so this matches only when the
        // count is on this card.
        host.settleOn("Сварка оптических волоконВыполнено: 2 / 7")
        // The other checklist staying at 0 / 7 shows that ticks are kept per checklist.
        assertTrue(host.text().contains("Монтаж оптической муфтыВыполнено: 0 / 7"))
    }

    @Test
    fun anUnknownChecklistIdIsNotFoundAndANonNumericOneOpensChecklistOne() {
        val activity = startMainActivity(behindChecks = true)
        // "9" names no checklist and shows the not-found text; "x" is not a number and opens
        // checklist one, recognised here by one of its steps.
        activity.say("checklist/9")
        activity.composeHost!!.settleOn("Чек-лист не найден")
        activity.say("checklist/x")
        activity.composeHost!!.settleOn("Проверить комплектность муфты")
    }

    @Test
    fun sixSlowSwipesEachConfirmedGiveTheConfirmedCheckAndItsAuditRecords() {
        val activity = startMainActivity(behindChecks = true)
        // The screen is drawn directly, with a lambda that calls its argument at once, so each
        // "Подтвердить" tap confirms without a biometric prompt.
        activity.setContent { SafetyCheckScreen(false, {}, { confirmed -> confirmed() }, {}) }
        val host = activity.composeHost!!
        // The items go in order, and the counter must show the next position before each swipe;
        // 800 here against 30 in the flick test is what separates a slow swipe from a too-fast
        // one.
        listOf("Каска", "Газоанализатор", "Диэлектрические", "Страховочная", "Сигнальный жилет", "Инструмент закреплён").forEachIndexed { i, item ->
            host.settleOn("${i + 1} / 6")
            assertTrue(host.swipeRight(item, 800))
            host.settleOn("Подтвердите биометрией")
            assertTrue(host.tapScrolling("Подтвердить"))
        }
        host.settleOn("Инструктаж подтверждён")
        assertEquals(6, events("SAFETY_ITEM_OK").size)
        // Index 5 is the last of the six, so the log keeps the items in order.
        assertEquals("Инструмент закреплён", events("SAFETY_ITEM_OK")[5].getString("item"))
        host.pumpUntil { events("SAFETY_CHECK_CONFIRMED").size == 1 }
        // The item count is stored as the string "6".
        assertEquals("6", events("SAFETY_CHECK_CONFIRMED")[0].getString("items"))
    }

    @Test
    fun aFlickIsRejectedAsTooFastAndWithoutBiometricHardwareNoItemIsConfirmed() {
        val host = openTile("безопас", "Проверка безопасности").composeHost!!
        host.settleOn("1 / 6")
        assertTrue(host.swipeRight("Каска", 30))
        host.settleOn("Слишком быстро! Свайпните ещё раз медленно.")
        assertTrue(host.swipeRight("Каска", 800))
        host.settleOn("Подтвердите биометрией")
        // Opened through the tile, no confirmation arrives without biometric hardware, so the
        // counter stays at 1 / 6 and nothing is logged.
        assertTrue(host.tapScrolling("Подтвердить"))
        host.pump(20)
        assertTrue(host.text().contains("1 / 6"))
        assertTrue(events("SAFETY_ITEM_OK").isEmpty())
    }
}

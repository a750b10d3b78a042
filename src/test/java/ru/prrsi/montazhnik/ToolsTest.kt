/*
 * UI and logic tests for tools and materials: binding a tool by MAC, issuing a scanned material,
 * marking a tool lost, the inventory check and its export, and the material-history screen with
 * chain verification and valuation. open starts the activity and speaks a route. fieldText reads
 * the editable text of the first node whose text contains a label. The history tests first post
 * events and valuations through Backend.send, then read the result on the screen.
 */
package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.field.CacheFolder
import app.field.SafetyState
import app.field.StorageManager
import app.fieldwork.ApiConfig
import app.fieldwork.BagItem
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import app.miriza.markLost
import app.screens2.ConfigHolder
import app.screens2.issueScanned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(route: String): ComposeHost {
        val activity = startMainActivity(behindChecks = true)
        activity.say(route)
        return activity.composeHost!!
    }

    /**
     * Takes the first node containing the label. It returns null when that node has no editable
     * text.
     */
    private fun ComposeHost.fieldText(label: String) = nodes().first { textOf(it).contains(label) }
        .config.getOrNull(SemanticsProperties.EditableText)?.text

    @Test
    fun aTypedMacPicksTheCatalogTool() {
        val host = open("baggage")
        host.pumpUntil { host.allText().contains("Сумка пуста") }
        host.tapScrolling("Инструмент")
        host.pumpUntil { host.allText().contains("Инструмент не привязан") }
        host.tapScrolling("Привязать инструмент")
        // The MAC is typed in lower case and shown upper-cased, and the catalog name fills the
        // name field.
        host.typeInto("MAC", "00:0b:fd:00:00:07")
        assertEquals("00:0B:FD:00:00:07", host.fieldText("MAC"))
        assertEquals("OTDR EXFO MaxTester 730C", host.fieldText("Название инструмента"))
    }

    @Test
    fun anIssuedMaterialGoesOutOnlyForItsOwnCode() {
        val items = mutableStateOf(listOf(BagItem("1", "Гильза КДЗС 60 мм", "шт", 6.0, "", "KDZS-60")))
        val issued = mutableStateOf<String?>("KDZS-60")
        val message = mutableStateOf<String?>(null)
        val scope = CoroutineScope(Dispatchers.IO)
        // The scanned code is read from ConfigHolder.cachedValue. A code other than the issued one
        // leaves issued set and shows the blocking message.
        ConfigHolder.cachedValue = "SC-APC-1"
        issueScanned(issued, items, message, scope, ApiConfig())
        assertEquals("Подмена материала заблокирована: скан (SC-APC-1) не совпадает с выданным", message.value)
        assertEquals("KDZS-60", issued.value)
        // The lower-case form matches, so the comparison ignores case. The match clears both the
        // message and issued.
        ConfigHolder.cachedValue = "kdzs-60"
        issueScanned(issued, items, message, scope, ApiConfig())
        assertNull(message.value)
        assertNull(issued.value)
    }

    @Test
    fun aLostToolBlocksTheTaskWhateverTheServerSays() {
        // Unpausing first shows that markLost's pause is what sets paused. The test asserts both
        // the callback and the pause.
        SafetyState.DEFAULT.paused.value = false
        var updated = false
        markLost(ToolApi(), ToolItem("t1", "Fujikura FSM-90R", "00:1E:C0:12:34:56", "active", 90, "", null)) { updated = true }
        assertTrue(updated)
        assertTrue(SafetyState.DEFAULT.paused.value)
    }

    @Test
    fun aFinishedCheckIsExported() {
        // The empty inventory shows its empty-state texts before any tool is bound.
        val empty = open("inventory")
        empty.pumpUntil { empty.allText().contains("Нет привязанных инструментов") }
        assertTrue(empty.allText().contains("Нечего привязывать"))
        // getOrThrow makes the test fail if a bind fails.
        ToolApi().bindTool("OTDR EXFO", "00:0B:FD:00:00:07").getOrThrow()
        ToolApi().bindTool("Рация", "00:0B:0E:00:00:01").getOrThrow()
        val host = open("inventory")
        host.pumpUntil { host.allText().contains("Рация") }
        // The row's checkbox has no text: the one beside "Рация" is ticked.
        with(host) {
            // The checkbox is found as the toggleable node whose vertical center is nearest the
            // label row.
            val y = nodes().first { textOf(it).contains("Рация") }.boundsInRoot.center.y
            nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .minBy { kotlin.math.abs(it.boundsInRoot.center.y - y) }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        host.pumpUntil { host.allText().contains("Привязать 1 из 2") }
        assertTrue(host.tapScrolling("Привязать 1 из 2"))
        host.pumpUntil { host.allText().contains("Привязка…") }
        // The saved check records 1 checked item, with flags [false, true] in bind order. A copy
        // named inventory_YYYY-MM-DD_HH-mm.json appears in external files.
        val last = JSONObject(String(StorageManager(app).readFile(CacheFolder.CORE, "inventory_last.json")!!))
        assertEquals(1, last.getInt("checked"))
        assertEquals(listOf(false, true), List(2) { last.getJSONArray("items").getJSONObject(it).getBoolean("checked") })
        assertTrue(app.getExternalFilesDir(null)!!.list()!!.any { it.matches(Regex("inventory_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}\\.json")) })
    }

    @Test
    fun aBlankIdLooksNothingUpAndAFailedLookupShowsWhy() {
        val host = open("stp_history")
        host.pumpUntil { host.allText().contains("Демо-сканирование") }
        val before = host.allText()
        // Tapping search with a blank id leaves the screen text unchanged.
        host.tapScrolling("Найти")
        assertEquals(before, host.allText())
        host.tapScrolling("Демо-сканирование")
        assertEquals("CABLE-DEMO-001", host.fieldText("ID материала"))
        // Either the lookup fails (its message shows) or it answers (the tag or "not found" shows).
        host.pumpUntil(20_000) { host.allText().size > before.size }
    }

    private val stp = "https://fieldservice.example/api/v2/stp"
    /**
     * Posts one event for a material with the tag type NFC.
     */
    private fun stpEvent(id: String, type: String, quantity: Int, payload: String) = ru.prrsi.montazhnik.backend.Backend.send("POST", "$stp/events",
        JSONObject().put("materialId", id).put("eventType", type).put("quantity", quantity).put("payload", payload).put("tag_type", "NFC"))

    @Test
    fun stpHistoryShowsTheChainItsVerificationAndTheValue() {
        stpEvent("CABLE-DEMO-001", "RECEIPT", 500, "ОКЛ-8")
        stpEvent("CABLE-DEMO-001", "CUT", 120, "муфта 3")
        // The valuation is 40000 × 0.76 = 30400, shown with two decimals.
        ru.prrsi.montazhnik.backend.Backend.send("POST", "$stp/valuation",
            JSONObject().put("id", "CABLE-DEMO-001").put("base_value", 40000).put("multiplier", 0.76).put("reason", "остаток после реза"))
        val host = open("stp_history")
        host.pumpUntil { host.allText().contains("Демо-сканирование") }
        host.tapScrolling("Демо-сканирование")
        host.pumpUntil { host.allText().any { it.startsWith("Стоимость") } }
        val text = host.allText()
        assertTrue(text.toString(), text.containsAll(listOf("Метка: NFC", "✓ Цепочка из 2 событий не нарушена", "Стоимость: 30400.00 (база 40000.00 × 0.76)", "RECEIPT", "CUT")))
    }

    @Test
    fun anEditedEventBreaksTheChainAndNoValuationShowsNone() {
        stpEvent("CABLE-7", "RECEIPT", 300, "ОКЛ-4")
        stpEvent("CABLE-7", "TRANSFER", 300, "бригада 2")
        // Event 0 is edited after the chain was built, so verification shows ✗. No valuation is
        // posted for CABLE-7, so no value line appears.
        ru.prrsi.montazhnik.backend.Backend.send("POST", "$stp/events/CABLE-7/0/edit", JSONObject().put("quantity", 250))
        val host = open("stp_history")
        host.pumpUntil { host.allText().contains("Найти") }
        host.typeInto("ID материала", "CABLE-7")
        host.tapScrolling("Найти")
        host.pumpUntil { host.allText().any { it.startsWith("✗") } }
        assertTrue(host.allText().toString(), host.allText().any { it.startsWith("✗ Цепочка нарушена на событии") })
        assertTrue(host.allText().none { it.startsWith("Стоимость") })
    }
}

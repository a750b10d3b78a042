/*
 * Tests the splice_graph route, sending a node to the dispatcher, and importing a fusion splicer's
 * protocol over Bluetooth into the splice journal. FusionSplicer().pair queues lines that the app
 * reads from a paired device. Lines of the form SPLICE:n,loss,verdict become journal entries whose
 * fibre id joins the cable label typed on screen with n. Permission state is set on the
 * Robolectric shadow application before the route opens. Every store here reads the
 * montazhnik_data preferences.
 */
package ru.prrsi.montazhnik.fibre

import android.content.Context
import androidx.compose.animation.core.ReferenceListLambda
import androidx.compose.runtime.mutableStateOf
import app.fieldwork.ApiClient
import app.fieldwork.CachedUrl
import app.fieldwork.SpliceNode
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceJournalStore
import app.miriza.SpliceBluetoothClient
import app.miriza.readSplices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.devices.FusionSplicer
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import ru.prrsi.montazhnik.typeInto

/** Splice graph (F6) and the fusion-splicer import into the splice journal (F5). */
@RunWith(RobolectricTestRunner::class)
class SpliceTest {
    /**
     * Rebuilt on each use from the current application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)
    private fun grantBluetooth() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)

    @Test
    fun addedNodesAreStoredAndListedInOrder() {
        val host = openRoute("splice_graph").composeHost!!
        assertTrue(host.text(), host.text().contains("Узлов пока нет"))
        // Adds two nodes; the second loss, "abc", cannot be read as a number.
        listOf("0.05" to "МТОК-42", "abc" to "ШКОД-3").forEach { (loss, sleeve) ->
            assertTrue(host.tapScrolling("Добавить"))
            assertTrue(host.typeInto("Потери", loss))
            assertTrue(host.typeInto("Муфта", sleeve))
            assertTrue(host.tapScrolling("Сохранить"))
        }
        host.pumpUntil { host.text().contains("№ 2 · ШКОД-3") }
        // An unreadable loss is stored as 0.0.
        assertTrue(host.text(), host.text().contains("№ 1 · МТОК-42") && host.text().contains("0.05 дБ") && host.text().contains("0.00 дБ"))
        // Nodes saved without a route are found under the empty route id, in the order they were
        // added.
        assertEquals(listOf("МТОК-42", "ШКОД-3"), SpliceGraphStore(prefs).findByRouteId("").map { it.sleeveId })
    }

    @Test
    fun aNodeSentThroughTheGraphReachesTheDispatchersSplices() {
        // Signs in and keeps the reader of the dispatcher's stage2 counts.
        val stage2 = signInDispatcherReporting()
        val node = SpliceNode("n1", "R-1", 1, "МТОК-42", 0.05, 55.75, 37.61, 1L, "")
        // ReferenceListLambda kind 27 posts on IO in the given scope; runBlocking waits for it.
        try { runBlocking { ReferenceListLambda(27, this, ApiClient()).invoke(node) } } finally { CachedUrl.cachedUrl = null }
        assertEquals(1, stage2().getInt("splices"))
    }

    @Test
    fun splicerProtocolIsImportedIntoTheJournal() {
        // A header line, three SPLICE lines and one malformed line; the header and the malformed
        // line yield no entries.
        FusionSplicer().pair(listOf("FSM-90R v2", "SPLICE:1,0.02dB,OK", "SPLICE:2,0.31dB,FAIL", "SPLICE:3,xdB,OK", "bad line"))
        val host = openRoute("splice_graph").composeHost!!
        // The cable label К7 becomes the prefix of every imported fibre id.
        assertTrue(host.typeInto("Метка кабеля", "К7"))
        assertTrue(host.tapScrolling("Импортировать со сварочника"))
        host.pumpUntil { host.text().contains("Импортировано сварок: 3") }
        val journal = SpliceJournalStore(prefs).loadEntries()
        assertEquals(listOf("К7-1", "К7-2", "К7-3"), journal.map { it.fiberId })
        // The unreadable loss "xdB" is stored as 0.0, and its OK flag is kept.
        assertEquals(listOf(0.02, 0.31, 0.0), journal.map { it.lossDb })
        assertEquals(listOf(true, false, true), journal.map { it.ok })
        // Every imported entry carries the same machine id.
        assertTrue(journal.all { it.machineId == "00:1E:C0:00:00:00" })
    }

    @Test
    fun withoutAPairedSplicerNothingIsImported() {
        // Permission is granted but no splicer is paired, so the import stops when it looks for
        // the device.
        grantBluetooth()
        val host = openRoute("splice_graph").composeHost!!
        assertTrue(host.tapScrolling("Импортировать со сварочника"))
        host.pumpUntil { host.text().contains("Сварочник не найден среди сопряжённых устройств") }
        assertEquals(0, SpliceJournalStore(prefs).loadEntries().size)
    }

    @Test
    fun withoutBluetoothPermissionTheImportAsksForItFirst() {
        FusionSplicer().pair(listOf("SPLICE:1,0.02dB,OK"))
        // A splicer is paired but permission is denied, so the screen asks for permission and
        // reads nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        val host = openRoute("splice_graph").composeHost!!
        assertTrue(host.tapScrolling("Импортировать со сварочника"))
        host.pumpUntil { host.text().contains("Разрешите Bluetooth и нажмите ещё раз") }
        assertEquals(0, SpliceJournalStore(prefs).loadEntries().size)
    }

    @Test
    fun unknownPairedDeviceIsNotASplicerAndBareSerialsWithoutRoute() {
        // The device is paired under a different address and name, so importProtocol does not
        // treat it as a splicer and returns null.
        FusionSplicer("00:11:22:33:44:55", "Headset").pair(listOf("SPLICE:9,0.05dB,OK"))
        val client = SpliceBluetoothClient(RuntimeEnvironment.getApplication(), SpliceJournalStore(prefs))
        assertEquals(null, client.importProtocol(mutableStateOf("")))
        // Reading that address directly with a blank cable label gives the bare fibre number.
        assertEquals(listOf("9"), readSplices(client, "00:11:22:33:44:55", " ").map { it.fiberId })
    }
}

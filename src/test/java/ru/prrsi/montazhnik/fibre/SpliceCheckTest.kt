/*
 * Covers the splice_check route, which attaches a picked photo to a splice journal entry and shows
 * that entry's verdict. It also covers spliceVerdict and the two GPON wavelength screens. Entries
 * are appended through SpliceJournalStore before the route opens. pickPhoto then taps the photo
 * button, answers the ACTION_GET_CONTENT request with a file URI and returns the screen text. Each
 * pick goes to the newest entry that has no photo yet, so repeated picks walk back through the
 * journal until none is left.
 */
package ru.prrsi.montazhnik.fibre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.fieldwork.SpliceJournalEntry
import app.fieldwork.SpliceJournalStore
import app.screens2.spliceVerdict
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.pump
import ru.prrsi.montazhnik.tapScrolling
import java.io.File

/** Splice check by photo (F7) and the GPON wavelengths (F9). */
@RunWith(RobolectricTestRunner::class)
class SpliceCheckTest {
    /**
     * Both getters are rebuilt from the current application, so the store reads the same
     * montazhnik_data preferences the screen writes.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val journal get() = SpliceJournalStore(app.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE))

    /**
     * Only the fiber, the loss and the splicer's ok flag vary. The id is derived from the fiber,
     * and the image path starts as null.
     */
    private fun entry(fiber: String, loss: Double, ok: Boolean) = SpliceJournalEntry("id-$fiber", fiber, loss, ok, null, 1L, "00:1E:C0:00:00:00", "")

    private fun MainActivity.pickPhoto(bytes: ByteArray?): String {
        assertTrue(composeHost!!.tapScrolling("Выбрать фото сварки"))
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // With null bytes the file is deleted, so the returned URI points at nothing and reading
        // it fails.
        val photo = File(app.cacheDir, "picked.jpg").apply { if (bytes != null) writeBytes(bytes) else delete() }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        composeHost!!.pump(10)
        return composeHost!!.text()
    }

    @Test
    fun aPickedPhotoGoesToTheLatestSpliceAndGetsItsVerdict() {
        journal.append(entry("К1-1", 0.02, true))
        journal.append(entry("К1-2", 0.18, true))
        val activity = openRoute("splice_check")
        val first = activity.pickPhoto(byteArrayOf(1, 2, 3))
        // К1-2 was appended last, and its 0.18 dB is above the 0.1 dB norm.
        assertTrue(first, first.contains("Заключение") && first.contains("К1-2: 0.18 дБ — выше нормы 0.1 дБ"))
        val second = activity.pickPhoto(byteArrayOf(4, 5))
        assertTrue(second, second.contains("К1-1: 0.02 дБ — в норме"))
        // Both entries now hold an image path to a non-empty file.
        assertTrue(journal.loadEntries().all { it.imagePath != null && File(it.imagePath!!).length() > 0 })
        assertTrue(activity.pickPhoto(byteArrayOf(6)).contains("В журнале нет сварки без фото"))
    }

    @Test
    fun anUnreadablePhotoLeavesTheJournalAlone() {
        journal.append(entry("К1-1", 0.02, true))
        assertTrue(openRoute("splice_check").pickPhoto(null).contains("Фото не прочитано"))
        // The failed read leaves the only entry's image path null.
        assertEquals(null, journal.loadEntries().single().imagePath)
    }

    @Test
    fun splicerFailIsARedoEvenWithinTheNorm() {
        // A false ok flag from the splicer makes 0.05 dB a defect even under the norm. A loss of
        // 0.10 dB with ok true counts as normal, so a loss equal to the norm passes.
        assertTrue(spliceVerdict(entry("К2-4", 0.05, false)).contains("брак"))
        assertTrue(spliceVerdict(entry("К2-4", 0.10, true)).contains("в норме"))
    }

    @Test
    fun gponWavelengthsShowTheThreeBandsAndTheNote() {
        val text = openRoute("gpon_wavelengths").composeHost!!.text()
        listOf("Длины волн GPON", "1490 нм", "1310 нм", "1550 нм", "Примечание").forEach { assertTrue(text, text.contains(it)) }
        // The GPON calculator screen repeats the 1490 nm downstream line.
        assertTrue(openRoute("calc_gpon").composeHost!!.text().contains("1490 нм — нисходящий поток"))
    }
}

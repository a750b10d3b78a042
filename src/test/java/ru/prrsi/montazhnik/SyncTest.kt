/*
 * Tests of the WorkManager jobs (delta sync and auto backup), the priority job queue, the
 * offline-queue screen, cache cleanup, telemetry dedupe and encrypted prefs. Worker runs are
 * observed through WorkManager.results, and awaitWork both reads and removes an entry so a later
 * wait cannot see an earlier result. Most tests prepare files or queue entries, trigger one job
 * and then check the files, prefs or queue it left behind.
 */
package ru.prrsi.montazhnik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.field.AutoBackupScheduler
import app.field.CacheFolder
import app.field.DeltaSyncScheduler
import app.field.JobQueue
import app.field.SecurePrefs
import app.field.StorageManager
import app.field.TelemetryDedup
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.ConfigBackup
import storage.PinManager

/** Issue 12: backup, delta sync and the job queue, the offline queue screen, storage, secure prefs. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication().also { AndroidKeyStoreStandIn.install() }

    /**
     * Polls every 20 ms for up to 10 s. If no result arrives, the `!!` throws.
     */
    private fun awaitWork(name: String): ListenableWorker.Result {
        val end = System.currentTimeMillis() + 10_000
        while (WorkManager.results[name] == null && System.currentTimeMillis() < end) Thread.sleep(20)
        return WorkManager.results.remove(name)!!
    }

    @Test
    fun theOfflineQueueScreenListsQueuedJobsAndPhotosAndSyncs() {
        val queue = JobQueue(app)
        // Two acknowledgements at priority 100; the screen counts them as two orders.
        queue.enqueue("alert_ack", 100, JSONObject().put("alert_id", "al-1"))
        queue.enqueue("alert_ack", 100, JSONObject().put("alert_id", "al-2"))
        // 3000 bytes show as "2 КБ" (3000 / 1024 ≈ 2.93), so the displayed size is rounded down.
        // The path is shown relative to import.
        File(app.filesDir, "import/camera").apply { mkdirs() }.resolve("shot.jpg").writeBytes(ByteArray(3000))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = startMainActivity(behindChecks = true)
        activity.requestMicAndListen() // the voice result is the route the host navigates to
        // Answers the recognizer intent with "offline_queue" as the only result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("offline_queue")))
        val host = activity.composeHost!!
        host.pump(10)
        val text = host.allText().joinToString(" | ")
        assertTrue(text, text.contains("Очередь отправки | 2 заказов") && text.contains("alert_ack, alert_ack"))
        assertTrue(text, text.contains("Фото без привязки | 1 шт.") && text.contains("• camera/shot.jpg (2 КБ, camera)"))
        // Clears any earlier delta_sync result so awaitWork waits for the run started by the tap.
        WorkManager.results.remove("delta_sync")
        assertTrue(host.tapScrolling("Отправить сейчас"))
        // no server here: the acknowledgements fail, stay queued and the sync asks for a retry
        assertTrue(awaitWork("delta_sync") is ListenableWorker.Result.Retry)
        assertEquals(2, queue.pendingReports().size)
    }

    @Test
    fun deltaSyncRunsTheQueueHighestPriorityFirst() {
        val queue = JobQueue(app)
        queue.enqueue("alert_ack", 100, JSONObject().put("alert_id", "al-1"))
        // Priorities 100, 999 and 1 load as remote_wipe, alert_ack, unknown, so higher priority
        // comes first.
        queue.enqueue("remote_wipe", 999, JSONObject())
        queue.enqueue("unknown", 1, JSONObject())
        assertEquals(listOf("remote_wipe", "alert_ack", "unknown"), queue.loadPending().map { it.type })
        // The file is written before the sync, so its removal shows that remote_wipe ran.
        StorageManager(app).writeFile(CacheFolder.CORE, "inventory_last.json", "{}".toByteArray())
        DeltaSyncScheduler.scheduleDeltaSync(app)
        assertTrue(awaitWork("delta_sync") is ListenableWorker.Result.Retry)
        assertNull(StorageManager(app).readFile(CacheFolder.CORE, "inventory_last.json")) // wiped
        // Only remote_wipe leaves the queue. The other two remain, and the run reports Retry.
        assertEquals(listOf("alert_ack", "unknown"), queue.loadPending().map { it.type })
    }

    @Test
    fun autoBackupCopiesSettingsAndDocumentsAndThePinComesBack() {
        app.getSharedPreferences("settings", 0).edit().putBoolean("quiet_zone", true).commit()
        File(app.filesDir, "documents").apply { mkdirs() }.resolve("act.pdf").writeText("%PDF")
        AutoBackupScheduler.scheduleBackup(app)
        assertTrue(awaitWork("auto_backup") is ListenableWorker.Result.Success)
        val backup = File(app.getExternalFilesDir(null), "backup")
        // The settings prefs are copied as key=value lines.
        assertEquals("quiet_zone=true\n", backup.resolve("prefs_settings.xml").readText())
        assertEquals("%PDF", backup.resolve("doc_act.pdf").readText())
        // Two digits are refused and four are accepted.
        assertFalse(PinManager(app).savePin("12"))
        assertTrue(PinManager(app).savePin("4821"))
        // The backup on external storage holds the PIN's hash, not the PIN.
        assertEquals(PinManager.hash("4821"), ConfigBackup.readConfig(app).getString("pin"))
        app.getSharedPreferences("pin_lock", 0).edit().clear().commit() // reinstalled
        // With pin_lock empty, ensurePin takes the hash from the external backup.
        PinManager(app).ensurePin()
        assertEquals(PinManager.hash("4821"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
        // A three-digit PIN in the backup is rejected, so ensurePin falls back to the hash of
        // "0000".
        ConfigBackup.writeConfig(app, JSONObject().put("pin", "123"))
        app.getSharedPreferences("pin_lock", 0).edit().clear().commit()
        PinManager(app).ensurePin() // a bad backup gives the default PIN
        assertEquals(PinManager.hash("0000"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
    }

    @Test
    fun storagePurgesOldFilesAndTelemetryKeepsEachFileOnce() {
        val storage = StorageManager(app)
        storage.writeFile(CacheFolder.OTDR, "old.sor", ByteArray(2048))
        storage.writeFile(CacheFolder.OTDR, "new.sor", ByteArray(10))
        // The old file is dated 8 days back (8 × 86,400,000 ms). Only its 2048 bytes count as
        // reclaimable, and only it is purged; the 10-byte new file stays.
        storage.dirFor(CacheFolder.OTDR).resolve("old.sor").setLastModified(System.currentTimeMillis() - 8L * 86_400_000)
        assertEquals(2048L, storage.reclaimableBytes())
        storage.purgeOld(CacheFolder.OTDR)
        assertNull(storage.readFile(CacheFolder.OTDR, "old.sor"))
        assertEquals(10, storage.readFile(CacheFolder.OTDR, "new.sor")?.size)
        val photo = File(app.cacheDir, "a.jpg").apply { writeText("same") }
        assertTrue(TelemetryDedup(app).recordOnce(photo))
        // b.jpg has the same content as a.jpg and is refused, so dedupe goes by content, not by
        // name.
        assertFalse(TelemetryDedup(app).recordOnce(File(app.cacheDir, "b.jpg").apply { writeText("same") }))
        assertEquals(listOf("a.jpg"), File(app.filesDir, "telemetry_stream").list()!!.toList())
    }

    @Test
    fun securePrefsKeepOnlyCiphertext() {
        SecurePrefs(app, "last_known").writeValue("position", "55.75,37.61")
        val stored = app.getSharedPreferences("last_known", 0).getString("position", null)!!
        // The raw prefs value differs from the plaintext.
        assertNotEquals("55.75,37.61", stored)
        assertEquals("55.75,37.61", SecurePrefs(app, "last_known").readValue("position"))
        // Adding one character to the ciphertext makes readValue return null instead of a value.
        app.getSharedPreferences("last_known", 0).edit().putString("position", "x$stored").commit()
        assertNull(SecurePrefs(app, "last_known").readValue("position"))
    }
}

/*
 * Tests photo sharing, the KS-3 document, the defect and refusal acts, and wiping the photo vault,
 * mostly through MainActivity's Compose screens. fix() sets the last GPS location with a given
 * accuracy before the step that reads it. sent() pulls the chooser the activity launched and
 * returns the ACTION_SEND inside it. Both acts are read back from external files and split at
 * their separator. ContentSigner.verifyAndUnwrap on the signature part must return the signed
 * text. Tests that sign install AndroidKeyStoreStandIn first.
 */
package ru.prrsi.montazhnik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import app.field.ContentSigner
import app.field.GeoTag
import app.field.PhotoGeotagger
import app.field.PhotoVault
import app.fieldwork.SeedData
import app.fieldwork.ClientCard
import app.screens2.RefusalActJob
import app.field.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Share (H4), the defect act (H11), the client refusal act (H10) and the photo vault's wipe (B14). */
@RunWith(RobolectricTestRunner::class)
class PhotoActsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only accuracy changes between calls. Accuracy 2.5 or 2 gives a confirmed geotag or a
     * recorded latitude of 59.93863. Accuracy 25 leads to a latitude of 0.0.
     */
    private fun fix(accuracy: Float) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.93863; longitude = 30.31413; this.accuracy = accuracy
        })

    /** The ACTION_SEND inside the chooser the app started last. */
    private fun sent(activity: MainActivity): Intent {
        // Robolectric hands the newest first; the rest are drained for the next look.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.toList().first()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    @Test
    fun aPhotoSharesAsAnImageAndADocumentByItsType() {
        val activity = startMainActivity(behindChecks = true)
        activity.say("documents")
        val host = activity.composeHost!!
        // The tap itself is the wait condition, so it is retried until the button exists and
        // tapScrolling reports success.
        host.pumpUntil { host.tapScrolling("Сфотографировать муфту") }
        // The location is set before the camera answers, so the geotag is made from it.
        fix(2.5f)
        // These three bytes must come back unchanged from the shared file further down.
        activity.answerCamera(byteArrayOf(1, 2, 3))
        host.pumpUntil { host.allText().any { it.contains("геометка подтверждена") } }
        host.tapScrolling("Поделиться")
        // The vault photo is decrypted to a preview and sent as an image with a read grant.
        val photo = sent(activity)
        assertEquals("image/jpeg", photo.type)
        assertTrue(photo.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION")
        val uri = photo.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ru.prrsi.montazhnik.fileprovider", uri.authority)
        // The shared Uri's path is read as a plain file and must hold the captured bytes.
        assertTrue(File(uri.path!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))

        host.tapScrolling("Сформировать КС-3")
        // Waits for a document name beginning with KS3-WO-.
        host.pumpUntil { host.allText().any { it.startsWith("KS3-WO-") } }
        host.tapScrolling("Поделиться документом")
        val doc = sent(activity)
        assertEquals("application/pdf", doc.type)
        @Suppress("DEPRECATION")
        assertTrue(doc.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith(".pdf"))
    }

    @Test
    fun theDefectActIsSavedSignedFromTheDefectCheck() {
        AndroidKeyStoreStandIn.install()
        val activity = startMainActivity(behindChecks = true)
        activity.say("defect_check")
        val host = activity.composeHost!!
        host.pumpUntil { host.tapScrolling("Выбрать фото") }
        // A photo three quarters light, a quarter dark: a low degree, no warranty.
        val photo = File(app.filesDir, "seal.png")
        // Columns x < 4 are dark. That is 4 of 40 columns, or 160 of 1600 pixels, and the rest are
        // light.
        val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 40) bitmap.setPixel(x, y, if (x < 4) 0xFF101010.toInt() else 0xFFE0E0E0.toInt())
        // PNG at quality 100 is lossless, so the pixel values reach the app unchanged.
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers the app's ACTION_GET_CONTENT request with the PNG's file Uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.pumpUntil { host.allText().any { it.contains("Гарантийный случай: НЕТ") } }
        host.pumpUntil { host.tapScrolling("Сохранить акт") }
        host.pumpUntil { host.allText().any { it.startsWith("Акт сохранён: ") } }
        // single() requires exactly one matching act file in the external files directory.
        val act = app.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.startsWith("АКТ_дефектации_") && it.name.endsWith(".txt") }
        // The file holds the report, then a separator line, then the signature. Destructuring
        // fails if the separator is missing.
        val (report, signature) = act.readText().split("\n\n--- Подпись УКЭП ---\n")
        assertTrue(report, report.startsWith("АКТ ДЕФЕКТАЦИИ ОБОРУДОВАНИЯ") && report.contains("Фото: " + photo.path) &&
            report.contains("Гарантийный случай: НЕТ") && report.contains("Трещин: 0"))
        // The signature must unwrap to the very report text stored above it.
        assertEquals(report, String(ContentSigner().verifyAndUnwrap(signature)!!))
    }

    @Test
    fun theRefusalActIsSignedWithTheVideoAndTheFix() {
        AndroidKeyStoreStandIn.install()
        val activity = startMainActivity(behindChecks = true)
        activity.say("client_card")
        val host = activity.composeHost!!
        host.pumpUntil { host.tapScrolling("Снять видео") }
        // The camera app records into the Uri the app gave (ACTION_VIDEO_CAPTURE, 1006).
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request.intent.action)
        @Suppress("DEPRECATION")
        val out = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The clip is written to the path the app gave in EXTRA_OUTPUT. A stream over the same
        // file is registered for that Uri, so the content resolver serves these bytes.
        File(out.path!!).writeBytes(byteArrayOf(0, 0, 0, 24))
        shadowOf(app.contentResolver).registerInputStream(out, File(out.path!!).inputStream())
        // The result carries no data Intent, because the output Uri was already fixed by the
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        host.pumpUntil { host.allText().contains("Видео приложено") }
        // The fix is set just before the act, so its latitude is recorded.
        fix(2f)
        host.tapScrolling("Отказ клиента")
        host.pumpUntil { host.allText().any { it.startsWith("Акт R-") } }
        assertTrue(host.allText().any { it.endsWith("ожидание доступа зафиксирован · видео приложено") })
        val act = File(app.getExternalFilesDir(null), "refusals").listFiles()!!.single { it.name.endsWith(".json") }
        // This act separates JSON and signature with a different marker than the defect act uses.
        val (text, signature) = act.readText().split("\n--sig--\n")
        val json = JSONObject(text)
        assertEquals((SeedData.tickets.first() as ClientCard).address, json.getString("address"))
        assertEquals(59.93863, json.getDouble("lat"), 1e-9)
        assertEquals("access_wait", json.getString("scenario"))
        assertTrue(File(json.getString("video")).readBytes().contentEquals(byteArrayOf(0, 0, 0, 24)))
        // The signature covers the JSON as toString re-serialises it, not the raw file text.
        assertEquals(json.toString(), String(ContentSigner().verifyAndUnwrap(signature)!!))
        // The video is cleared for the next act.
        assertTrue(host.allText().contains("Снять видео"))
    }

    @Test
    fun aRefusalWithoutAnAccurateFixRecordsZeroesAndNoVideo() = runBlocking {
        AndroidKeyStoreStandIn.install()
        fix(25f)
        val status = mutableStateOf<String?>(null)
        val card = SeedData.tickets.first() as ClientCard
        // Runs the job directly in this coroutine with an empty video state, with no screen
        // involved.
        RefusalActJob(PhotoGeotagger(app), AppContextHolder(app), card, mutableStateOf(null), status).invoke(this)
        val json = JSONObject(File(app.getExternalFilesDir(null), "refusals").listFiles()!!.single().readText().substringBefore("\n--sig--\n"))
        // With accuracy 25, the latitude is stored as exactly 0.0.
        assertEquals(0.0, json.getDouble("lat"), 0.0)
        assertTrue(json.isNull("video"))
        // With no video, the status ends without the видео приложено suffix.
        assertTrue(status.value!!.endsWith("ожидание доступа зафиксирован"))
    }

    @Test
    fun clearWipesTheVaultItsTagsAndThePendingPhotos() {
        AndroidKeyStoreStandIn.install()
        // A capture still pending in the camera import directory, never encrypted.
        val pending = File(PhotoVault.getImportDir(app, "camera"), "capture_2.jpg").apply { writeBytes(byteArrayOf(5)) }
        val stored = File(PhotoVault.getImportDir(app, "camera"), "capture_1.jpg").apply { writeBytes(byteArrayOf(9, 8)) }
        // Tags the capture before encryption, so the vault entry has a geotag to be wiped too.
        PhotoGeotagger.saveGeotag(stored.absolutePath, GeoTag(59.9, 30.3, 2f, 1L, 0f))
        val enc = PhotoVault.encryptToVault(app, stored)!!
        // A file outside the vault and import directories, which the wipe must leave alone.
        val other = File(app.filesDir, "keep.txt").apply { writeText("x") }
        val activity = startMainActivity(behindChecks = true)
        activity.say("camera")
        val host = activity.composeHost!!
        host.pumpUntil { host.tapScrolling("Восстановить последнее фото") }
        host.pumpUntil { host.allText().contains("Готово") }
        host.tapScrolling("Очистить")
        host.pumpUntil { !host.allText().contains("Готово") }
        // The wipe removes the encrypted file and the pending capture, and leaves the vault
        // directory empty.
        assertTrue(!enc.exists() && !pending.exists() && PhotoVault.getVaultDir(app).listFiles()!!.isEmpty())
        assertTrue(other.exists())
        assertNull(PhotoVault.listCameraPhotos(app).firstOrNull())
    }
}

/*
 * Exercises the documents screen and what lies behind it: the KS-3, KS-2 and as-built scheme PDFs
 * with their .sig files, the PDF builder's paging, ContentSigner, and the encrypted photo vault
 * with geotags. Documents land in files/documents and are read back with PDFBox, which gives the
 * page count and the extracted text. Coupling photos go through a simulated camera. answerCamera
 * takes the capture Intent the activity started and writes the given bytes to its output Uri, then
 * returns RESULT_OK, or RESULT_CANCELED when no bytes are given. fix sets the last known GPS
 * position and its accuracy, and the accuracy decides whether a photo gets a verified geotag.
 */
package ru.prrsi.montazhnik

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ComposeHost
import app.field.ContentSigner
import app.field.GeoPhotoStore
import app.field.GeotagParser
import app.field.PaintedText
import app.field.PdfReportBuilder
import app.field.PhotoVault
import app.field.PhotoGeotagger
import app.field.GeoTag
import app.field.SecurePrefs
import app.fieldwork.CachedUrl
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds the path from the current application's files dir.
     */
    private val docs get() = File(app.filesDir, "documents")

    /** No session left over from another test (the token is a static): the ledger then refuses, as signed out. */
    @Before
    fun signedOut() {
        CachedUrl.cachedUrl = null
    }

    /**
     * Returns the activity as well, because answerCamera needs it to read the started activities
     * and to deliver results.
     */
    private fun openDocuments(): Pair<MainActivity, ComposeHost> {
        val activity = startMainActivity(behindChecks = true)
        activity.say("documents")
        val host = activity.composeHost!!
        host.pumpUntil { host.allText().any { it.contains("Сформировать КС-3") } }
        return activity to host
    }

    /**
     * use closes the document after the pages are counted and the text is stripped.
     */
    private fun pdfText(file: File): Pair<Int, String> =
        Loader.loadPDF(file).use { it.numberOfPages to PDFTextStripper().getText(it) }

    @Test
    fun ks3AndSchemeAreWrittenSignedAndListed() {
        val (_, host) = openDocuments()
        host.tapScrolling("Сформировать КС-3")
        host.pumpUntil { host.allText().any { it.startsWith("KS3-WO-") } }
        // single fails if the tap wrote no KS-3 PDF or more than one.
        val ks3 = docs.listFiles()!!.single { it.name.startsWith("KS3-") && it.name.endsWith(".pdf") }
        val (pages, text) = pdfText(ks3)
        assertEquals(1, pages)
        // 120 × 180 + 3 × 1200 + 1 × 3500 = 28 700, VAT 20 % = 5 740, total 34 440.
        assertTrue(text, text.contains("Монтаж кросса") && text.contains("28700.00 ₽") && text.contains("5740.00 ₽") && text.contains("34440.00 ₽"))
        assertTrue(text, text.contains("Заказчик: ООО «Заказчик-Связь», ИНН 7701234567"))
        // The .sig beside it unwraps to the very bytes of the PDF.
        val sig = File(docs, ks3.name + ".sig").readText()
        // verifyAndUnwrap returns the signed bytes, which are compared here with the file as
        // written.
        assertTrue(ContentSigner().verifyAndUnwrap(sig)!!.contentEquals(ks3.readBytes()))

        host.tapScrolling("Скачать схему")
        host.pumpUntil { host.allText().any { it.startsWith("ASBUILT-WO-") } }
        val scheme = docs.listFiles()!!.single { it.name.startsWith("ASBUILT-") && it.name.endsWith(".pdf") }
        val schemeText = pdfText(scheme).second
        // The scheme lists three route points; the third one has the coordinates 55.751800,
        // 37.619500.
        assertTrue(schemeText, schemeText.contains("Точек трассы: 3") && schemeText.contains("3. 55.751800, 37.619500"))
    }

    @Test
    fun aTamperedSignatureDoesNotVerify() {
        AndroidKeyStoreStandIn.install()
        val signer = ContentSigner()
        // sign returns Base64 text, which verifyAndUnwrap checks and opens.
        val sig = signer.sign("акт".toByteArray())
        assertEquals("акт", String(signer.verifyAndUnwrap(sig)!!))
        val raw = android.util.Base64.decode(sig, android.util.Base64.NO_WRAP)
        // Changing the last byte of the decoded signature must make verification return null
        // instead of the content.
        raw[raw.size - 1] = (raw[raw.size - 1] + 1).toByte()
        assertNull(signer.verifyAndUnwrap(android.util.Base64.encodeToString(raw, android.util.Base64.NO_WRAP)))
        // A Base64 string that is not a signature at all also yields null.
        assertNull(signer.verifyAndUnwrap("AAE="))
    }

    @Test
    fun rowsPastFortyEightStartANewPage() {
        val builder = PdfReportBuilder(app)
        // Sixty single-cell rows with no images, more than one page holds.
        val rows = ArrayList((1..60).map { builder.textCell("строка $it") })
        val file = File(app.cacheDir, "rows.pdf").apply { writeBytes(builder.buildPdf(rows, emptyList())) }
        val (pages, text) = pdfText(file)
        assertEquals(2, pages)
        // Rows 48 and 49 both appear, and the footer of the second page, "Стр. 2", is printed.
        assertTrue(text.contains("строка 48") && text.contains("строка 49") && text.contains("Стр. 2"))
    }

    private fun fix(accuracy: Float) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            // The coordinates stay fixed; only the accuracy changes between calls.
            latitude = 59.93863; longitude = 30.31413; this.accuracy = accuracy
        })

    /** The camera app: takes the capture Intent and writes a picture to its EXTRA_OUTPUT. */
    private fun answerCamera(activity: MainActivity, host: ComposeHost, bytes: ByteArray?) {
        host.tapScrolling("Сфотографировать муфту")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        @Suppress("DEPRECATION")
        val out = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri comes from the app's FileProvider authority.
        assertEquals("ru.prrsi.montazhnik.fileprovider", out.authority)
        // Under Robolectric the Uri path is used as a plain file path to write the picture.
        bytes?.let { File(out.path!!).writeBytes(it) }
        shadowOf(activity).receiveResult(request.intent, if (bytes != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        // Ten frames let the activity handle the result before the caller waits for the status.
        host.pump(10)
    }

    @Test
    fun theCouplingPhotoIsGeotaggedOnlyWithAFixWithinThreeMetresAndGoesToTheVault() {
        // Signed in, so the evidence ledger takes the photo's hash.
        AndroidKeyStoreStandIn.install()
        // A stored token so that a session exists.
        SecurePrefs(app, "auth_session").writeValue("token", "T")
        val (activity, host) = openDocuments()
        fix(2.5f)
        // Bytes no other test sends: the ledger refuses a hash it holds (409).
        val bytes = "coupling ${System.nanoTime()}".toByteArray()
        answerCamera(activity, host, bytes)
        host.pumpUntil { host.allText().any { it.contains("геометка подтверждена") } }
        // Pictures/coupling-<ms>.jpg, encrypted into the vault with its signed geotag.
        val enc = File(GeoPhotoStore(app).loadPhotos().single().also { assertEquals(59.93863, it.latitude, 1e-9) }.path)
        assertTrue(enc.name, Regex("coupling-\\d+\\.jpg\\.enc").matches(enc.name))
        assertTrue(PhotoVault.readDecrypted(app, enc)!!.contentEquals(bytes))
        // The geotag is stored beside the photo, at the path without .enc plus .geotag.enc.
        // Decrypted and parsed, it keeps the fix's 2.5 m accuracy.
        val tag = GeotagParser().parse(String(PhotoVault.readDecrypted(app, File(enc.path.removeSuffix(".enc") + ".geotag.enc"))!!))!!
        assertEquals(2.5f, tag.accuracyM)
        host.pumpUntil { host.allText().any { it.startsWith("Фото-доказательство: SHA-256 зарегистрирован") } }

        // A 10 m fix is no geotag: the photo is kept (encrypted) but not tied to the coupling.
        fix(10f)
        answerCamera(activity, host, byteArrayOf(4, 5))
        host.pumpUntil { host.allText().any { it.startsWith("Фото без геометки") } }
        // Both photos are stored; the first entry in the list is the later, untagged one.
        assertTrue(GeoPhotoStore(app).loadPhotos().let { it.size == 2 && !it.first().geotagVerified })

        // With no bytes the camera answers RESULT_CANCELED, and the screen reports that the shot
        // was cancelled.
        answerCamera(activity, host, null)
        host.pumpUntil { host.allText().any { it.contains("Съёмка отменена") } }
    }

    @Test
    fun theVaultEncryptsAPhotoWithItsGeotagAndGivesItBack() {
        AndroidKeyStoreStandIn.install()
        // A plain capture in the vault's camera import dir, with a geotag sidecar saved beside it.
        val photo = File(PhotoVault.getImportDir(app, "camera"), "capture_1.jpg").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        PhotoGeotagger.saveGeotag(photo.absolutePath, GeoTag(59.9, 30.3, 2f, 1L, 0f))
        val enc = PhotoVault.encryptToVault(app, photo)!!
        // Encryption removes both the plain photo and its .geotag sidecar.
        assertTrue(!photo.exists() && !File(photo.path.replace(".jpg", ".geotag")).exists())
        // The vault lists exactly one encrypted photo.
        assertEquals(listOf(enc), PhotoVault.listEncryptedPhotos(app))
        assertTrue(File(enc.parentFile, "capture_1.jpg.geotag.enc").exists())
        assertTrue(PhotoVault.readDecrypted(app, enc)!!.contentEquals(byteArrayOf(9, 8, 7, 6)))
        // A changed byte fails the GCM tag: nothing comes back.
        val raw = android.util.Base64.decode(enc.readText(), android.util.Base64.NO_WRAP).also { it[13] = (it[13] + 1).toByte() }
        enc.writeText(android.util.Base64.encodeToString(raw, android.util.Base64.NO_WRAP))
        assertNull(PhotoVault.readDecrypted(app, enc))
    }

    @Test
    fun ks2ActListsTheWorksTheTaggedPhotosAndIsSigned() {
        val (activity, host) = openDocuments()
        fix(2.5f)
        answerCamera(activity, host, byteArrayOf(1, 2, 3))
        host.pumpUntil { host.allText().any { it.contains("геометка подтверждена") } }
        host.tapScrolling("Сформировать КС-2")
        host.pumpUntil { host.allText().any { it.startsWith("SHA-256: ") } }
        // The act is the only .pdf here; its .sig sits beside it under a different suffix.
        val ks2 = docs.listFiles()!!.single { it.name.endsWith(".pdf") }
        // The act's name is KS2-WO-, then one to four digits, a dash and eight digits.
        assertTrue(ks2.name, Regex("KS2-WO-\\d{1,4}-\\d{8}\\.pdf").matches(ks2.name))
        val text = pdfText(ks2).second
        assertTrue(text, text.contains("о приёмке выполненных работ (КС-2)") && text.contains("Подрядчик: ООО «Монтажник», ИНН 7809876543"))
        // 120 × 180 + 3 × 1200 + 1 × 3500 = 28 700 ₽, with VAT 20 % 34 440 ₽.
        assertTrue(text, text.contains("28700.00 ₽") && text.contains("34440.00 ₽") && text.contains("Волокно #2 — 0.03 дБ (OK)"))
        // The photo taken with a 2.5 m fix is counted and listed as signed.
        val photo = File(GeoPhotoStore(app).loadPhotos().single().path).name
        // The act counts one photo and lists its file name cut to the first 28 characters, marked
        // ПОДПИСАНО.
        assertTrue(text, text.contains("Фотофиксация: 1") && text.contains(photo.take(28) + " — ПОДПИСАНО"))
        // The lower-case hex SHA-256 of the act file, which the screen must show in full.
        val sha = java.security.MessageDigest.getInstance("SHA-256").digest(ks2.readBytes()).joinToString("") { "%02x".format(it) }
        assertTrue(host.allText().contains("SHA-256: $sha"))
        assertTrue(host.allText().any { it.contains("КС-2 — " + ks2.name) })
        val sig = File(docs, ks2.name + ".sig").readText()
        assertTrue(ContentSigner().verifyAndUnwrap(sig)!!.contentEquals(ks2.readBytes()))
    }

    @Test
    fun aKs2PhotoThatCannotBeReadIsCountedButNotAttached() {
        val (activity, host) = openDocuments()
        fix(2.5f)
        answerCamera(activity, host, byteArrayOf(1, 2, 3))
        host.pumpUntil { host.allText().any { it.contains("геометка подтверждена") } }
        val photo = File(GeoPhotoStore(app).loadPhotos().single().path)
        // The encrypted photo is deleted before the act is built, so its picture cannot be read.
        assertTrue(photo.delete())
        host.tapScrolling("Сформировать КС-2")
        host.pumpUntil { host.allText().any { it.startsWith("SHA-256: ") } }
        val (pages, text) = pdfText(docs.listFiles()!!.single { it.name.startsWith("KS2-") && it.name.endsWith(".pdf") })
        assertEquals(1, pages)
        // The photo is still counted and listed as signed, but no "Приложение: фото" follows and
        // the act stays at one page.
        assertTrue(text, text.contains("Фотофиксация: 1") && text.contains(photo.name.take(28) + " — ПОДПИСАНО") && !text.contains("Приложение: фото"))
    }
}

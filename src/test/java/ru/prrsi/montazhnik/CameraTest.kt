/*
 * Robolectric tests of the photo screen. openCamera signs in, starts MainActivity past its checks,
 * opens the photo tile through the home search and waits for the capture button. Each test then
 * answers the camera request with answerCamera and checks the screen, PhotoVault, GeoPhotoStore or
 * the backend. fix() places a GPS last-known location with a given accuracy; without it the geo
 * card asks for permission.
 */
package ru.prrsi.montazhnik

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.field.GeoPhotoStore
import app.field.PhotoVault
import app.field.SecurePrefs
import app.fieldwork.CachedUrl
import app.fieldwork.PhotoEvidenceClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.backend.Backend
import java.io.File
import java.security.MessageDigest

/** Issue 11: camera capture and restore (H1), the photo evidence pipeline (H2). */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The bytes are fixed, so their hash can be computed before any capture.
     */
    private val jpeg = byteArrayOf(-1, -40, -1, -32) + "muff M-12".toByteArray()
    /**
     * This is a lowercase hex SHA-256, 64 characters long, in the form stored.sha256 is compared
     * against.
     */
    private val sha = MessageDigest.getInstance("SHA-256").digest(jpeg).joinToString("") { "%02x".format(it) }

    private fun openCamera(): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        CachedUrl.cachedUrl = "test-token"
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        // The home screen is up once the request stack shows.
        host.pumpUntil { host.allText().any { it.contains("Стек заявок") } }
        assertTrue(host.typeInto("Поиск по разделам", "фото"))
        assertTrue(host.tapScrolling("Фотофиксация"))
        host.pumpUntil { host.allText().contains("Сделать фото") }
        return activity
    }

    /**
     * Location.accuracy is in metres.
     */
    private fun fix(accuracy: Float) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.93863; longitude = 30.31413; this.accuracy = accuracy
        })

    @Test
    fun aCapturedPhotoIsHashedGeotaggedRegisteredUploadedAndEncrypted() {
        val activity = openCamera()
        val host = activity.composeHost!!
        fix(2.5f)
        assertTrue(host.tapScrolling("Сделать фото"))
        assertTrue(activity.answerCamera(jpeg))
        host.pumpUntil { host.allText().contains("Фото зарегистрировано с геометкой · загружено") }
        // single() fails when there are zero or several encrypted photos, so exactly one capture
        // was stored.
        val enc = PhotoVault.listEncryptedPhotos(app).single()
        assertTrue(host.allText().contains(enc.name) && PhotoVault.readDecrypted(app, enc)!!.contentEquals(jpeg))
        // The geotag is a separate encrypted file named after the photo.
        assertTrue(File(enc.parentFile, enc.name.removeSuffix(".enc") + ".geotag.enc").exists())
        val stored = GeoPhotoStore(app).loadPhotos().single()
        assertEquals(sha, stored.sha256)
        assertEquals(enc.absolutePath, stored.path)
        // The server holds the evidence: the same hash is refused a second time.
        assertEquals("duplicate_hash", PhotoEvidenceClient().postPhotoEvidence("", sha, 0.0, 0.0, 0.0, 1L, 1L).exceptionOrNull()?.message)
    }

    @Test
    fun withoutLocationTheGeoCardAsksForItAndTheAnswerIsShown() {
        val activity = openCamera()
        val host = activity.composeHost!!
        assertTrue(host.allText().any { it.startsWith("Нет доступа к геолокации") })
        assertTrue(host.tapScrolling("Геометка"))
        // 2005 is the request code the geo card's permission request is expected to use.
        assertEquals(2005, shadowOf(activity).lastRequestedPermission.requestCode)
        // 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(2005, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))
        host.pumpUntil { host.allText().contains("Координаты получены") }
        assertTrue(host.allText().none { it.startsWith("Нет доступа к геолокации") })
    }

    @Test
    fun aCancelledShotSaysSoAndRestoreBringsBackTheNewestPhotoOrSaysThereIsNone() {
        val activity = openCamera()
        val host = activity.composeHost!!
        assertTrue(host.tapScrolling("Восстановить"))
        host.pumpUntil { host.allText().contains("Фото не найдено") }
        assertTrue(host.tapScrolling("Сделать фото"))
        assertTrue(activity.answerCamera(null))
        host.pumpUntil { host.allText().contains("Съёмка отменена") }
        assertTrue(PhotoVault.listEncryptedPhotos(app).isEmpty())
        // setLastModified orders the two imports, with this file the older at 1000 ms.
        val older = File(PhotoVault.getImportDir(app, "camera"), "capture_1.jpg").apply { writeBytes(jpeg); setLastModified(1_000L) }
        // The extra byte makes this file's content, and so its hash, differ from the first.
        File(PhotoVault.getImportDir(app, "camera"), "capture_2.jpg").apply { writeBytes(jpeg + 1); setLastModified(2_000L) }
        assertTrue(host.tapScrolling("Восстановить"))
        // Restore picks the newest file by modification time, and since the file has no geotag it
        // is marked without geo.
        host.pumpUntil { host.allText().any { it.contains("capture_2.jpg") } && host.allText().any { it.contains("БЕЗ гео") } }
        // Restoring leaves the older import file in place.
        assertTrue(older.exists())
    }

    @Test
    fun offlineWithAFixThePhotoIsKeptEncryptedAndNotUploaded() {
        val activity = openCamera()
        val host = activity.composeHost!!
        fix(2.0f)
        // Backend state is shared across tests, so the finally block always puts it back online.
        Backend.offline(true)
        try {
            assertTrue(host.tapScrolling("Сделать фото"))
            assertTrue(activity.answerCamera(jpeg))
            host.pumpUntil { host.allText().any { it.startsWith("Офлайн: фото с геометкой сохранено") } }
            assertTrue(host.allText().none { it.contains("загружено") })
            assertEquals(1, PhotoVault.listEncryptedPhotos(app).size)
        } finally {
            Backend.offline(false)
        }
    }
}

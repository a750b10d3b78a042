/*
 * The order of calls matters. The photo's SHA-256 is registered with the server's clock before the
 * photo is uploaded. An upload before registration gets 404, and an upload whose bytes differ from
 * the registered hash gets 400.
 */
package ru.prrsi.montazhnik.server

import app.field.ServerClock
import app.fieldwork.CachedUrl
import app.fieldwork.PhotoEvidenceClient
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** H2: evidence registered with the server's time, the photo uploaded; duplicates and bad uploads refused. */
class PhotoEvidenceServerTest {
    @Test
    fun evidenceIsRegisteredOnceAndItsPhotoMustMatchTheHash() {
        Backend.start()
        // The clients take their token from CachedUrl.cachedUrl, so it is set before the first
        // request.
        CachedUrl.cachedUrl = "photo-token"
        val serverTime = ServerClock().fetchServerTimeMs()!!
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 60_000)
        val photo = "JPEG photo of the splice closure".toByteArray()
        // Lowercase hex of the digest: each byte becomes two digits, so 32 bytes give 64
        // characters.
        val sha = MessageDigest.getInstance("SHA-256").digest(photo).joinToString("") { "%02x".format(it) }
        val client = PhotoEvidenceClient()
        fun register() = client.postPhotoEvidence("WO-7", sha, 55.75, 37.62, 2.5, System.currentTimeMillis(), serverTime)
        assertEquals("http_404", client.uploadPhoto(sha, photo).exceptionOrNull()?.message)
        assertTrue(register().isSuccess)
        assertEquals("duplicate_hash", register().exceptionOrNull()?.message)
        assertEquals("http_400", client.uploadPhoto(sha, "another photo".toByteArray()).exceptionOrNull()?.message)
        assertTrue(client.uploadPhoto(sha, photo).isSuccess)
    }
}

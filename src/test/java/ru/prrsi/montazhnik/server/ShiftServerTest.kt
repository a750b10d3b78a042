/*
 * Drives ShiftClient.postShiftAction through a shift's states against the started Backend,
 * checking the status returned and each refusal. Failures come back as Result failures whose
 * message is the error code. Each test sets its own token in CachedUrl.cachedUrl before its first
 * request.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.CachedUrl
import app.fieldwork.ShiftClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** D5: a shift through start, pause, resume and end; a locked shift; no token. */
class ShiftServerTest {
    /**
     * Backend.start() runs as the client is built, which happens once per test instance and before
     * any request.
     */
    private val client = ShiftClient().also { Backend.start() }

    @Test
    fun shiftGoesThroughItsStates() {
        CachedUrl.cachedUrl = "shift-token-1"
        val started = client.postShiftAction("start").getOrThrow()
        assertEquals("active", started.status)
        // A second start while a shift is active is a 409 conflict.
        assertEquals("http_409", client.postShiftAction("start").exceptionOrNull()?.message)
        assertEquals("paused", client.postShiftAction("pause").getOrThrow().status)
        assertEquals("active", client.postShiftAction("resume").getOrThrow().status)
        val ended = client.postShiftAction("end").getOrThrow()
        assertEquals(started.id to "ended", ended.id to ended.status)
        assertEquals("http_409", client.postShiftAction("pause").exceptionOrNull()?.message)
    }

    @Test
    fun aLockedShiftRefusesAllButAnUnlockRequest() {
        CachedUrl.cachedUrl = "shift-token-2"
        val shift = client.postShiftAction("start").getOrThrow()
        // The lock goes straight to the admin endpoint, keyed by the user id that the start
        // returned.
        Backend.send("POST", "https://server.example/api/v1/admin/shifts/lock", JSONObject().put("user_id", shift.userId))
        assertEquals("locked", client.postShiftAction("pause").exceptionOrNull()?.message)
        assertTrue(client.postShiftAction("request-unlock").getOrThrow().unlockRequested)
        CachedUrl.cachedUrl = null
        assertEquals("unauthorized", client.postShiftAction("start").exceptionOrNull()?.message)
    }
}

/*
 * Posts an alert straight to Backend, then reads and acknowledges it through AlertsApi, which
 * authorizes with the token in CachedUrl. The api field starts Backend when the test class is
 * constructed, before any request is made. Failures come back as Result failures whose message is
 * the error code.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.AlertsApi
import app.fieldwork.CachedUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** I1/I3: the dispatcher's alert reaches the app; once acknowledged it leaves the active list. */
class AlertServerTest {
    private val api = AlertsApi().also { Backend.start() }

    @Test
    fun alertIsFetchedAndAcknowledged() {
        // The returned id is used to pick this alert out of any others.
        val (_, sent) = Backend.send("POST", "${api.baseUrl}/alerts", JSONObject().put("title", "Гроза").put("message", "Спуститесь с опоры"))
        CachedUrl.cachedUrl = "alert-token"
        val alert = api.fetchAlerts(api.baseUrl).getOrThrow().single { it.id == sent.getString("id") }
        assertEquals("Гроза" to "active", alert.title to alert.status)
        assertEquals(true, api.acknowledgeAlert(api.baseUrl, alert.id).isSuccess)
        assertEquals(true, api.fetchAlerts(api.baseUrl).getOrThrow().none { it.id == alert.id })
        assertEquals("http_404", api.acknowledgeAlert(api.baseUrl, "al-missing").exceptionOrNull()?.message)
        // Clearing the token makes the next fetch fail as unauthorized.
        CachedUrl.cachedUrl = null
        assertEquals("unauthorized", api.fetchAlerts(api.baseUrl).exceptionOrNull()?.message)
    }
}

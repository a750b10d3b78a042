/*
 * Registers through RegisterTask and logs in through ApiClient2.login against the started Backend.
 * Between logins it approves or revokes hardware ids through the Backend's admin device endpoint.
 */
package ru.prrsi.montazhnik.server

import androidx.compose.runtime.mutableStateOf
import app.fieldwork.ApiClient2
import app.screens2.RegisterTask
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** B2/B4: organisation registration, then login; the sign-in server's refusals. */
class SignInServerTest {
    private val api = ApiClient2().also { Backend.start() }

    /**
     * Builds a RegisterTask with the password "secret42" and fixed state values, then runs it to
     * completion inside runBlocking.
     */
    private fun register(username: String, hwId: String) = runBlocking {
        RegisterTask(api, username, "secret42", hwId, mutableStateOf(true), mutableStateOf("Связь-Монтаж"),
            mutableStateOf(" "), mutableStateOf("")).run()
    }

    @Test
    fun registrationLogsInAsTheOrganisationsAdmin() {
        val result = register("orlov", "hw-1")
        assertNotNull(result.token)
        assertEquals("orlov" to "admin", result.user!!.username to result.user!!.role)
        // Registering the same username again is refused, even with the same hardware id.
        assertEquals("username_taken", register("orlov", "hw-1").error)
    }

    @Test
    fun loginRefusesAWrongPasswordAndUnapprovedOrRevokedDevices() {
        register("sokolov", "hw-a")
        assertEquals("invalid_credentials", api.login("sokolov", "wrong-pass", "hw-a").error)
        // An unknown user gets the same error as a wrong password, here with an empty hardware id.
        assertEquals("invalid_credentials", api.login("nobody", "secret42", "").error)
        // A known user on a new hardware id stays pending until that device is approved.
        assertEquals("device_pending", api.login("sokolov", "secret42", "hw-b").error)
        Backend.send("POST", "${api.baseUrl}/admin/devices", JSONObject().put("username", "sokolov").put("hw_id", "hw-b").put("status", "approved"))
        assertNotNull(api.login("sokolov", "secret42", "hw-b").token)
        Backend.send("POST", "${api.baseUrl}/admin/devices", JSONObject().put("username", "sokolov").put("hw_id", "hw-a").put("status", "revoked"))
        assertEquals("device_revoked", api.login("sokolov", "secret42", "hw-a").error)
    }
}

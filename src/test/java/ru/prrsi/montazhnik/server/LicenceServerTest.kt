/*
 * Runs under Robolectric because LicenseManager is built from the Application. Backend.start()
 * comes first, so verify() reaches the started Backend.
 */
package ru.prrsi.montazhnik.server

import app.license.LicenseManager
import app.license.SubscriptionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.backend.Backend

/** B10: the licence server refuses, so verify() keeps the licence UNKNOWN and stores nothing. */
@RunWith(RobolectricTestRunner::class)
class LicenceServerTest {
    @Test
    fun refusedVerificationLeavesTheLicenceUnknown() {
        Backend.start()
        val manager = LicenseManager(RuntimeEnvironment.getApplication())
        runBlocking { manager.verify() }
        assertEquals(SubscriptionState.UNKNOWN, manager.licenseState.value.state)
        assertFalse(manager.prefs.contains("state"))
        // A direct status request with a throwaway device id also gets 403, so the refusal comes
        // from the server and not from the client.
        assertEquals(403, Backend.send("GET", "${manager.helper.baseUrl}/status?device_id=x").first)
    }
}

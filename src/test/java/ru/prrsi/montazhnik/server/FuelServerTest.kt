/*
 * Posts one fuel record twice with ApiClient under a cached token, then reads back what Backend
 * holds. The repeated id must be stored once, and a zero-litre record must be refused with
 * http_400.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.ApiClient
import app.fieldwork.ApiConfig
import app.fieldwork.CachedUrl
import app.fieldwork.FuelRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** E1: a fuel record posted to the dispatcher is kept once; a bad one is refused. */
class FuelServerTest {
    @Test
    fun fuelRecordIsKeptOnce() {
        Backend.start()
        CachedUrl.cachedUrl = "fuel-token"
        val url = "${ApiConfig().baseUrl}/fuel"
        val record = FuelRecord("f-1", 120_500.0, 42.5, 56.9, 1_700_000_000_000, 55.75, null)
        assertTrue(ApiClient().postJson(url, record.toJson()).isSuccess)
        // The second post with the same id still succeeds but adds no record.
        assertTrue(ApiClient().postJson(url, record.toJson()).isSuccess)
        // A record with zero litres is refused with http_400 and is not stored.
        assertEquals("http_400", ApiClient().postJson(url, record.copy(id = "f-2", liters = 0.0).toJson()).exceptionOrNull()?.message)
        val (_, held) = Backend.send("GET", url, token = "fuel-token")
        val records = held.getJSONArray("records")
        // One record remains, holding the first record's 42.5 litres.
        assertEquals(1 to 42.5, records.length() to records.getJSONObject(0).getDouble("liters"))
    }
}

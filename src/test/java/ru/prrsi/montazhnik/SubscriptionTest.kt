/*
 * Tests of code activation, payment creation, the block an expired subscription puts on
 * navigation, and the data-protection wipe. The screens are opened by voice routes, and the
 * results are checked in the "license" prefs and on disk. licence is a getter, so each check reads
 * the prefs again.
 */
package ru.prrsi.montazhnik

import app.field.CacheFolder
import app.field.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/** B9, B10, B13: activation by code, the subscription block, the data protection demo. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val licence get() = app.getSharedPreferences("license", 0)

    @Test
    fun activationCodeIsRefusedAndThePaymentStaysUnpaid() {
        val host = openByVoice("activation", "Введите код активации")
        // Tapping with the field empty shows no failure message (checked next), so an empty code
        // never reaches activation.
        host.tapScrolling("Активировать")
        assertFalse(host.allText().any { it.startsWith("Не удалось активировать") })
        host.typeInto("Код активации", "ABCD-1234")
        host.tapScrolling("Активировать")
        host.pumpUntil { host.allText().contains("Не удалось активировать. Проверьте код.") }
        host.tapScrolling("Оплата")
        host.pumpUntil { host.allText().any { it.startsWith("Платёж создан") } }
        // Neither the refused code nor the created payment writes a licence state.
        assertEquals(null, licence.getString("state", null))
    }

    @Test
    fun anExpiredSubscriptionBlocksTheStartRoute() {
        // Committed before the activity starts, so startup sees EXPIRED.
        licence.edit().putString("state", "EXPIRED").commit()
        val host = sayRoute(startMainActivity(behindChecks = true), "data_protection")
        // After 60 frames the requested screen has still not appeared, and the state is left as
        // EXPIRED.
        host.pump(60)
        assertFalse(host.allText().contains("Защита данных и роли доступа"))
        assertEquals("EXPIRED", licence.getString("state", null))
    }

    @Test
    fun dataProtectionShowsTheFibreGridAndWipes() {
        val host = openByVoice("data_protection", "Стереть данные на устройстве")
        // The grid shows the numbers 1 to 12.
        assertTrue(host.allText().containsAll((1..12).map { it.toString() }))
        // The file in the GIS cache folder must be gone once the wipe is tapped.
        val file = StorageManager(app).dirFor(CacheFolder.GIS).resolve("map.bin").apply { writeText("x") }
        host.tapScrolling("Стереть данные на устройстве")
        assertFalse(file.exists())
    }
}

/*
 * Tests of the barcode scanner screen. Each test opens it by voice, shows a code to the camera and
 * waits for the screen to close. It then checks where the code landed: the user_profile prefs,
 * ConfigHolder.cachedValue, EntryCache.entries or InventoryTags.tag.
 */
package ru.prrsi.montazhnik

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import app.miriza.EntryCache
import app.screens2.ConfigHolder
import app.screens2.InventoryTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the scanner by voice, shows [code] to the camera and waits until the scanner closes. */
    private fun scan(code: String) {
        // A device whose demo profile was seeded once already (DemoSeeder's flag): no profile yet.
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        activity.say("barcode_scanner")
        // Because of `&&`, pointAt is called only once the scanner title is on screen. The second
        // pump treats the title going away as the sign that the code was handled.
        host.pumpUntil { host.allText().contains("Сканер штрихкодов") && ProcessCameraProvider.pointAt(code) }
        host.pumpUntil { !host.allText().contains("Сканер штрихкодов") }
    }

    @Test
    fun orderQrActivatesTheEmployee() {
        // The order code has colon-separated fields: prefix, number, name and brigade. Name and
        // brigade end up in the profile, and registered becomes true.
        scan("PRIKAZ:42:Иван Петров:Бригада 7")
        val profile = app.getSharedPreferences("user_profile", Context.MODE_PRIVATE)
        assertEquals("Иван Петров", profile.getString("name", null))
        assertEquals("Бригада 7", profile.getString("brigade", null))
        assertTrue(profile.getBoolean("registered", false))
    }

    @Test
    fun orderQrWithoutANameActivatesNobody() {
        // With empty name and brigade fields nobody is registered, but the raw code is still kept
        // in ConfigHolder.cachedValue.
        scan("PRIKAZ:43::")
        assertFalse(app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).getBoolean("registered", false))
        assertEquals("PRIKAZ:43::", ConfigHolder.cachedValue)
    }

    @Test
    fun aSeventeenCharacterOrderQrBindsNoTool() {
        // The entry is removed first so that an entry left by an earlier test cannot hide a wrong
        // bind.
        EntryCache.entries.remove("Инструмент")
        // This code is 17 characters long, the same length as a colon-separated MAC (6 × 2 + 5),
        // yet it must be read as an order.
        scan("PRIKAZ:42:Ivan:B3")
        assertEquals("Ivan", app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).getString("name", null))
        assertFalse(EntryCache.entries.containsKey("Инструмент"))
    }

    @Test
    fun aToolMacIsBoundUnderItsCatalogName() {
        // A lower-case MAC is scanned. The entry key and the tag hold the upper-case form.
        scan("00:1e:c0:12:34:56")
        // The tag's passport carries the catalog name; the bind then reaches the server (or not).
        assertTrue(EntryCache.entries.containsKey("Fujikura FSM-90R 00:1E:C0:12:34:56"))
        // The bind finishes asynchronously, so the tag is polled for up to 20 s.
        val end = System.currentTimeMillis() + 20_000
        while (InventoryTags.tag == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("00:1E:C0:12:34:56", InventoryTags.tag)
    }
}

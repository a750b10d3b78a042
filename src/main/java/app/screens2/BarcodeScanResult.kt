package app.screens2

import android.content.Context
import androidx.navigation.NavHostController
import app.fieldwork.AuditLog
import app.miriza.AgentPassport
import app.miriza.AnalyzerBootstrap
import app.miriza.CatalogTool
import app.miriza.DeviceCatalog
import app.miriza.PassportKind
import app.miriza.bindSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.UserProfileStore
import java.util.Locale

/**
 * What the barcode scanner does with a code it read (the scanner route's onResult): a tool MAC
 * binds that tool, an order QR "PRIKAZ:<id>:<name>:<team>" activates the employee's profile;
 * then the scanner closes.
 */
fun onBarcodeScanned(scope: CoroutineScope, store: UserProfileStore?, context: Context?, navController: NavHostController, value: String) {
    val stringValue = ""
    // The raw scan is cached before any parsing, so unrecognised values are kept as well.
    ConfigHolder.cachedValue = value
    // A 17-character value containing colons, other than an order QR, is treated as a tool MAC address
    if (value.length == 17 && value.contains(":") && !value.startsWith("PRIKAZ:")) {
        // Trimmed and upper-cased with Locale.ROOT, so the MAC has one form whatever the
        // device locale is.
        val raw = value.trim().uppercase(Locale.ROOT)
        val catalogMatch = DeviceCatalog.findByMac(raw)
        // With no catalog match a placeholder tool with id -1 is used, but catalogMatch
        // stays null for the launched task.
        val tool = catalogMatch ?: CatalogTool(-1, "\u0418\u043d\u0441\u0442\u0440\u0443\u043c\u0435\u043d\u0442", "", "other", "")
        val displayName = if (tool.displayName.isNotBlank()) {
            tool.displayName.replace("{mac}", raw.trim().uppercase(Locale.ROOT))
        } else {
            tool.name
        }
        // Trimming can shorten the value below 17 characters. The passport is cached only
        // if the trimmed form still looks like a MAC.
        if (raw.length == 17 && raw.contains(":")) {
            AnalyzerBootstrap.cacheResult(AgentPassport(displayName, "1.0", System.currentTimeMillis(), PassportKind.TOOL, mapOf("mac" to 1.0, "bound" to 1.0), "measurement"))
        }
        // Launched and not awaited, so the back stack below is popped without waiting for
        // this task. (SuspendTask kind 6, which no file holds: bind, then let the baggage and
        // inventory screens see the new tool.)
        scope.launch(Dispatchers.IO) {
            bindSlot(displayName, raw, catalogMatch)
            InventoryTags.tag = raw
            InventoryTags.refreshKey++
        }
    }
    // "PRIKAZ:" payload with fields separated by ':'
    if (value.startsWith("PRIKAZ:")) {
        // The 7 is the length of "PRIKAZ:". For example, "PRIKAZ:42:A:B" gives content
        // "42:A:B" and fields ["42", "A", "B"].
        val content = if (value.startsWith("PRIKAZ:")) value.substring(7) else value
        val parts = content.split(":")
        val fields = ArrayList<String>(parts.size)
        val iterator = parts.iterator()
        while (iterator.hasNext()) fields.add(iterator.next().trim())
        // A blank name or team becomes null. A missing employee id falls back to
        // stringValue.
        val name = fields.getOrNull(1).let { if (it.isNullOrEmpty()) null else it }
        val team = fields.getOrNull(2).let { if (it.isNullOrEmpty()) null else it }
        val employeeId = fields.getOrNull(0) ?: stringValue
        // The profile is saved only when a name is present. A missing team is saved as
        // stringValue.
        if (name != null) {
            store?.saveProfile(name, team ?: stringValue)
            // Any exception here, including a null context hitting !!, is swallowed, so
            // the saved profile stands and the pop still runs.
            try {
                AuditLog(context!!).logEvent("ACTIVATION_QR", mapOf("employee_id" to employeeId, "name" to name))
            } catch (ignored: Exception) {
            }
        }
    }
    // Runs on every path, whatever the scanned value held.
    navController.popBackStack()
}

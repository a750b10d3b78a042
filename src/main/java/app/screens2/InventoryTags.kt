package app.screens2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Scan state shared by the barcode scanner and the screens it serves: the last tool MAC bound by
 * scanning (the inventory check ticks it off) and a key the baggage screen reloads its tools on.
 * (The last code read is ConfigHolder.cachedValue.)
 */
object InventoryTags {
    var tag by mutableStateOf<String?>(null)

    var refreshKey by mutableIntStateOf(0)
}

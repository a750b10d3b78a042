/*
 * Bundles warehouse items with their update time and the stale and cache-error flags.
 */
package app.fieldwork

data class WarehouseSnapshot(
    val items: List<WarehouseItem>,
    val updatedAtMs: Long,
    val stale: Boolean,
    val cacheError: Boolean,
)

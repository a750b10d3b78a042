/*
 * Keeps warehouse stock, queued stock requests and a movement history as JSON strings in a private
 * SharedPreferences file, and reads the remote item list through WarehouseItemsClient.
 * loadWarehouse prefers the remote list and saves it through saveItems, which keeps locally added
 * items; otherwise it falls back to stored items or a built-in starter set. Requests are appended
 * to a queue and posted by flushRequests, and both take one shared mutex. Adding or receiving
 * stock saves the item list first and only then appends a movement; receiving also logs an event
 * once the movement is committed.
 */
package app.fieldwork

import android.content.Context
import app.screens.LocaleHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import ru.prrsi.montazhnik.R
import java.util.UUID

/** One request queue in the prefs: its writes and flushes take turns, so none is lost or sent twice. */
private val requestLock = Mutex()

class WarehouseRepository(context: Context) {
  // Becomes true when the stored item JSON fails to parse in loadItems; loadWarehouse reports it
  // on its local path.
  var loadFailed = false
  private val api = WarehouseItemsClient()
  // Holds the application context rather than the one passed in, so the repository does not keep a
  // screen's context alive.
  internal val appContext: Context = context.applicationContext
  // Data sits under four keys: items with updated_at, requests and movements.
  private val prefs = appContext.getSharedPreferences("warehouse", Context.MODE_PRIVATE)
  internal val logger = DailyLogStore(appContext)

  companion object

  // Returns an empty list both when nothing is stored and when parsing fails; only the parse
  // failure sets loadFailed.
  fun loadItems(): List<WarehouseItem> {
    val raw = prefs.getString("items", null) ?: return emptyList()
    return try {
      val arr = JSONArray(raw)
      val items = mutableListOf<WarehouseItem>()
      for (i in 0 until arr.length()) {
        items.add(InventoryItemParser.parseItem(arr.getJSONObject(i)))
      }
      items
    } catch (err: Exception) {
      loadFailed = true
      emptyList()
    }
  }

  // Any failure from the remote fetch is treated like an empty result, so an empty remote list and
  // a network error both take the local path.
  suspend fun loadWarehouse(): WarehouseSnapshot {
    val remote: List<WarehouseItem> = try {
      api.fetchWarehouseItems()
    } catch (err: Exception) {
      emptyList()
    }
    if (remote.isNotEmpty()) {
      // The remote list is merged with locally added items and then re-read, so the snapshot
      // includes those local items; its timestamp is the current time rather than the stored
      // updated_at.
      saveItems(remote)
      return WarehouseSnapshot(loadItems(), System.currentTimeMillis(), false, false)
    }
    var items = loadItems()
    if (items.isEmpty()) {
      // Nothing stored locally: fall back to the built-in starter stock
      val ctx = LocaleHelper.applyLocale(appContext)
      // The starter set is only returned, never saved, so it is rebuilt on each call while storage
      // holds no items. Names, units and categories come from the locale-applied context; ids,
      // quantities, thresholds and codes are fixed.
      items = listOf(
        WarehouseItem(
          id = "cable-okms-01",
          name = ctx.getString(R.string.wh_item_cable_okms_01),
          unit = ctx.getString(R.string.wh_unit_m),
          quantity = 120.0,
          minThreshold = 200.0,
          category = ctx.getString(R.string.wh_cat_cables),
          code = "ОКМС-01"
        ),
        WarehouseItem(
          id = "cable-okms-02",
          name = ctx.getString(R.string.wh_item_cable_okms_02),
          unit = ctx.getString(R.string.wh_unit_m),
          quantity = 45.0,
          minThreshold = 100.0,
          category = ctx.getString(R.string.wh_cat_cables),
          code = "ОКМС-02"
        ),
        WarehouseItem(
          id = "cable-okms-04",
          name = ctx.getString(R.string.wh_item_cable_okms_04),
          unit = ctx.getString(R.string.wh_unit_m),
          quantity = 0.0,
          minThreshold = 50.0,
          category = ctx.getString(R.string.wh_cat_cables),
          code = "ОКМС-04"
        ),
        WarehouseItem(
          id = "patch-sc-apc",
          name = ctx.getString(R.string.wh_item_patch_sc_apc),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 18.0,
          minThreshold = 10.0,
          category = ctx.getString(R.string.wh_cat_cables),
          code = "SC-APC"
        ),
        WarehouseItem(
          id = "mtok-g",
          name = ctx.getString(R.string.wh_item_mtok_g),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 5.0,
          minThreshold = 4.0,
          category = ctx.getString(R.string.wh_cat_closures),
          code = "МТОК-Г"
        ),
        WarehouseItem(
          id = "mtok-k",
          name = ctx.getString(R.string.wh_item_mtok_k),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 1.0,
          minThreshold = 4.0,
          category = ctx.getString(R.string.wh_cat_closures),
          code = "МТОК-К"
        ),
        WarehouseItem(
          id = "kdzs",
          name = ctx.getString(R.string.wh_item_kdzs),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 60.0,
          minThreshold = 30.0,
          category = ctx.getString(R.string.wh_cat_closures),
          code = "КДЗС"
        ),
        WarehouseItem(
          id = "otdr",
          name = ctx.getString(R.string.wh_item_otdr),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 2.0,
          minThreshold = 1.0,
          category = ctx.getString(R.string.wh_cat_tools),
          code = "OTDR"
        ),
        WarehouseItem(
          id = "welder",
          name = ctx.getString(R.string.wh_item_welder),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 1.0,
          minThreshold = 1.0,
          category = ctx.getString(R.string.wh_cat_tools),
          code = "СВАРКА"
        ),
        WarehouseItem(
          id = "stripper",
          name = ctx.getString(R.string.wh_item_stripper),
          unit = ctx.getString(R.string.wh_unit_pcs),
          quantity = 3.0,
          minThreshold = 2.0,
          category = ctx.getString(R.string.wh_cat_tools),
          code = "СТРИП"
        ),
        WarehouseItem(
          id = "alcohol",
          name = ctx.getString(R.string.wh_item_alcohol),
          unit = ctx.getString(R.string.wh_unit_l),
          quantity = 0.5,
          minThreshold = 2.0,
          category = ctx.getString(R.string.wh_cat_consumables),
          code = "СПИРТ"
        ),
        WarehouseItem(
          id = "wipes",
          name = ctx.getString(R.string.wh_item_wipes),
          unit = ctx.getString(R.string.wh_unit_pack),
          quantity = 4.0,
          minThreshold = 3.0,
          category = ctx.getString(R.string.wh_cat_consumables),
          code = "САЛФ"
        )
      )
    }
    // updated_at reads 0 when items were never saved; the third argument is true here and false on
    // the remote path.
    return WarehouseSnapshot(items, prefs.getLong("updated_at", 0L), true, loadFailed)
  }

  // Merges by id: stored items marked local go in first, then every incoming item, which replaces
  // a same-id entry in its existing position. Stored non-local items absent from the input are
  // dropped. Example: stored [A local, B], input [B2, C] gives [A, B2, C]; input [C] gives [A, C].
  fun saveItems(items: List<WarehouseItem>) {
    val existing = loadItems()
    val merged = LinkedHashMap<String, WarehouseItem>()
    for (item in existing.filter { it.local }) {
      merged[item.id] = item
    }
    for (item in items) {
      merged[item.id] = item
    }
    val arr = JSONArray()
    for (item in merged.values) {
      arr.put(item.toJson())
    }
    // apply() writes to disk asynchronously but updates the in-memory prefs at once, so a
    // following loadItems already sees the merged list.
    prefs.edit().putString("items", arr.toString()).putLong("updated_at", System.currentTimeMillis()).apply()
  }

  // A missing or unreadable queue reads as an empty array.
  fun loadRequests(): JSONArray {
    val raw = prefs.getString("requests", null) ?: return JSONArray()
    return try {
      JSONArray(raw)
    } catch (err: Exception) {
      JSONArray()
    }
  }

  // Appends and commits synchronously under the lock, then releases it before flushing, because
  // Mutex is not reentrant and flushRequests takes the same lock. Returns false if the commit
  // fails; otherwise true only when the flush posted at least one request, which may be an earlier
  // queued one rather than this item.
  suspend fun queueRequest(item: WarehouseItem): Boolean {
    val ok = requestLock.withLock {
    val requests = loadRequests()
    requests.put(item.toJson())
    prefs.edit().putString("requests", requests.toString()).commit()
    }
    if (!ok) return false
    val sent = flushRequests()
    return sent > 0
  }

  // Posts each queued item to the warehouse/requests endpoint, wrapped under an item key; failed
  // posts stay queued in their original order. Example: three queued and the second fails, so it
  // returns 2 and the queue keeps only the second.
  suspend fun flushRequests(): Int {
    requestLock.withLock {
    val requests = loadRequests()
    // An empty queue returns 0 without writing.
    if (requests.length() == 0) return 0
    val remaining = JSONArray()
    var sent = 0
    for (i in 0 until requests.length()) {
      val item = InventoryItemParser.parseItem(requests.getJSONObject(i))
      val ok = try {
        val payload = JSONObject().put("item", item.toJson())
        JsonHttp.postJson("${api.baseUrl}/warehouse/requests", payload)
        true
      } catch (err: Exception) {
        false
      }
      if (ok) {
        sent += 1
      } else {
        remaining.put(item.toJson())
      }
    }
    // The queue is rewritten inside the lock after all posts, so a concurrent queueRequest cannot
    // add an entry that this write would drop.
    prefs.edit().putString("requests", remaining.toString()).apply()
    return sent
    }
  }

  // Rejects a blank name or a negative quantity; zero is accepted but records no movement. The id
  // gets a local- prefix and local is set, so saveItems keeps the item through later remote syncs.
  fun addItem(name: String, unit: String, category: String, quantity: Double): Boolean {
    val cleaned = name.trim()
    if (cleaned.isEmpty()) return false
    if (quantity < 0.0) return false
    val id = "local-${UUID.randomUUID()}"
    // A blank unit falls back to the localized pieces unit.
    val safeUnit = unit.trim().ifBlank {
      LocaleHelper.applyLocale(appContext).getString(R.string.wh_unit_pcs)
    }
    val item = WarehouseItem(
      id = id,
      name = cleaned,
      unit = safeUnit,
      quantity = quantity,
      minThreshold = 0.0,
      category = category,
      code = "",
      local = true
    )
    val items = loadItems().toMutableList()
    items.add(item)
    saveItems(items)
    if (quantity > 0.0) {
      val move = WarehouseMovement(
        id = UUID.randomUUID().toString(),
        type = MovementType.INCOME,
        itemId = id,
        itemName = cleaned,
        unit = safeUnit,
        quantity = quantity,
        note = LocaleHelper.applyLocale(appContext).getString(R.string.wh_note_new_item)
      )
      // The method returns true once the item is saved, whatever appendMovement returns.
      appendMovement(move)
    }
    return true
  }

  // Replaces the first item with the same id in place and saves the whole list, so no stored item
  // is dropped by the merge; returns false without writing when no item has that id.
  fun updateItem(item: WarehouseItem): Boolean {
    val items = loadItems().toMutableList()
    val index = items.indexOfFirst { it.id == item.id }
    if (index < 0) return false
    items[index] = item
    saveItems(items)
    return true
  }

  /**
   * Warranty record: commissioning date, base months, extension months (0 = none) and the
   * extension condition (blank = none). The card shows the end date from these.
   */
  fun saveItemGuarantee(item: WarehouseItem, commissionedAtMs: Long, months: Int, extensionMonths: Int, condition: String): Boolean =
    updateItem(item.copy(commissionedAtMs = commissionedAtMs, warrantyMonths = months,
      warrantyExtensionMonths = extensionMonths.takeIf { it > 0 }, warrantyExtensionCondition = condition.trim().ifBlank { null }))

  // Appends to the stored movements array and returns the synchronous commit result. A missing or
  // unreadable stored array starts a new one, which the commit then stores in its place.
  fun appendMovement(movement: WarehouseMovement): Boolean {
    val raw = prefs.getString("movements", null)
    val arr = if (raw == null) {
      JSONArray()
    } else {
      try {
        JSONArray(raw)
      } catch (err: Exception) {
        JSONArray()
      }
    }
    // Null warehouses are written as JSON null, because org.json's put with a null value removes
    // the key instead of storing it.
    val item = org.json.JSONObject()
      .put("id", movement.id)
      .put("type", movement.type.name)
      .put("itemId", movement.itemId)
      .put("itemName", movement.itemName)
      .put("unit", movement.unit)
      .put("quantity", movement.quantity)
      .put("fromWarehouse", movement.fromWarehouse ?: JSONObject.NULL)
      .put("toWarehouse", movement.toWarehouse ?: JSONObject.NULL)
      .put("fromPerson", movement.fromPerson)
      .put("toPerson", movement.toPerson)
      .put("destination", movement.destination)
      .put("note", movement.note)
      .put("timestampMs", movement.timestampMs)
    arr.put(item)
    return prefs.edit().putString("movements", arr.toString()).commit()
  }

  // Adds to the quantity of the caller's copy of the item, not a freshly loaded one: 120.0 on hand
  // plus 30.0 stores 150.0. Non-positive quantities return false without writing. Each step runs
  // only if the one before succeeded: update, then movement, then log.
  fun receiveStock(item: WarehouseItem, quantity: Double, fromPerson: String, note: String): Boolean {
    if (quantity <= 0.0) return false
    val newItem = item.copy(quantity = item.quantity + quantity)
    val ok = updateItem(newItem)
    val moved = if (ok) {
      val move = WarehouseMovement(
        id = java.util.UUID.randomUUID().toString(),
        type = MovementType.INCOME,
        itemId = item.id,
        itemName = item.name,
        unit = item.unit,
        quantity = quantity,
        fromPerson = fromPerson,
        note = note
      )
      appendMovement(move)
    } else {
      false
    }
    if (moved) {
      // The Double keeps its decimal: quantity 30.0 with note x gives "30.0 <unit> — x", and a
      // blank note adds no suffix.
      val message = "${quantity} ${item.unit}" + if (note.isNotBlank()) " — $note" else ""
      logger.logEvent("STOCK_IN", "Приход: ${item.name}", message)
    }
    return moved
  }
}

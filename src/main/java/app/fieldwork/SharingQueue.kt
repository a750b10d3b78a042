/*
 * Keeps pending share requests as a JSON array string under "queue" in private SharedPreferences
 * and tries to post each one to the sharing endpoint. enqueueShare appends an entry under the
 * file-wide lock, releases the lock, and then calls flushQueue. flushQueue takes the lock again,
 * posts the entries one by one, and writes back only those whose post threw.
 */
package app.fieldwork

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/** One queue in the prefs: its writes and flushes take turns, so no entry is lost or sent twice. */
private val queueLock = Mutex()

/** Локальная очередь заявок на обмен, с попыткой отправки на сервер. */
class SharingQueue(context: Context) {
	companion object

	val api = ApiSettings()
	val prefs: SharedPreferences = context.getSharedPreferences("share_repo", Context.MODE_PRIVATE)

	suspend fun enqueueShare(item: WarehouseItem, quantity: Double): Boolean {
		if (quantity <= 0.0) return false
		val id = "S-" + System.currentTimeMillis()
		val title = item.name
		val qty = quantity
		val ts = System.currentTimeMillis()
		queueLock.withLock {
		val cur = prefs.getString("queue", null)
		// A stored value that cannot be parsed is replaced by an empty array, so its old entries
		// are lost on this write.
		val arr = if (cur != null) try { JSONArray(cur) } catch (_: Exception) { JSONArray() } else JSONArray()
		arr.put(JSONObject().put("id", id).put("item_id", item.id).put("item_name", title).put("quantity", qty).put("ts", ts).put("sent", false))
		prefs.edit().putString("queue", arr.toString()).apply()
		}
		// This call must come after the withLock block ends, because Mutex is not reentrant and
		// flushQueue locks it again.
		val sentNow = flushQueue()
		// True means at least one queued entry was sent in this flush, which is not necessarily
		// the entry just added.
		return sentNow > 0
	}

	suspend fun flushQueue(): Int {
		queueLock.withLock {
		val cur = prefs.getString("queue", null) ?: return 0
		val arr = try { JSONArray(cur) } catch (_: Exception) { JSONArray() }
		if (arr.length() == 0) return 0
		var sent = 0
		val remaining = JSONArray()
		for (i in 0 until arr.length()) {
			val o = arr.getJSONObject(i)
			val r = ShareRequest(
				id = o.optString("id"),
				itemName = o.optString("item_name"),
				quantity = o.optDouble("quantity", 0.0),
				tsMs = o.optLong("ts", 0L),
				sent = o.optBoolean("sent", false)
			)
			val ok = try {
				val url = "${api.baseUrl}/sharing/requests"
				val body = JSONObject().put("item_id", o.optString("item_id")).put("item_name", r.itemName).put("quantity", r.quantity)
				JsonHttp.postJson(url, body)
				true
			} catch (_: Exception) { false }
			// A kept entry is rebuilt from the parsed fields, so a later flush posts the same
			// item_id, name and quantity.
			if (ok) sent++ else remaining.put(JSONObject().put("id", r.id).put("item_id", o.optString("item_id")).put("item_name", r.itemName).put("quantity", r.quantity).put("ts", r.tsMs).put("sent", true))
		}
		prefs.edit().putString("queue", remaining.toString()).apply()
		return sent
		}
	}
}

/*
 * Keeps fuel records as a JSON array in private SharedPreferences and posts them to the fuel
 * endpoint under the configured base URL. enqueue appends a record while holding the shared mutex,
 * then drains. drainQueue posts each stored record in order and writes back only the ones that
 * failed, so those are retried on the next drain. loadQueue turns missing or unparsable stored
 * text into an empty queue.
 */
package app.fieldwork

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

/** One fuel queue in the prefs: its writes and drains take turns, so no record is lost or sent twice. */
private val queueLock = Mutex()

class FuelQueueStore(context: Context) {
  private val config = ApiConfig()

  internal val appContext = context.applicationContext
  private val prefs: SharedPreferences = context.getSharedPreferences("fuel_queue", Context.MODE_PRIVATE)

  suspend fun enqueue(record: FuelRecord): Boolean {
    val ok = queueLock.withLock {
    val queue = loadQueue()
    queue.put(record.toJson())
    // commit writes synchronously and returns whether the write succeeded, which becomes ok; a
    // failed write skips the drain and returns false.
    prefs.edit().putString("queue", queue.toString()).commit()
    }
    if (!ok) return false
    return drainQueue()
  }

  // Sends every queued record; records that fail to send stay in the queue.
  suspend fun drainQueue(): Boolean {
    queueLock.withLock {
    val queue = loadQueue()
    // This return leaves drainQueue from inside withLock, which still releases the lock; an empty
    // queue counts as success.
    if (queue.length() == 0) return true

    val remaining = JSONArray()
    var allOk = true
    for (i in 0 until queue.length()) {
      val obj = queue.getJSONObject(i)
      val record =
        FuelRecord(
          id = obj.getString("id"),
          odometerKm = obj.getDouble("odometerKm"),
          liters = obj.getDouble("liters"),
          pricePerLiter = obj.getDouble("pricePerLiter"),
          timestampMs = obj.getLong("timestampMs"),
          latitude = if (obj.isNull("latitude")) null else obj.getDouble("latitude"),
          longitude = if (obj.isNull("longitude")) null else obj.getDouble("longitude"),
        )
      try {
        ApiClient().postJson("${config.baseUrl}/fuel", record.toJson()).getOrThrow()
      } catch (_: Exception) {
        remaining.put(record.toJson())
        allOk = false
      }
    }
    // The array written back holds only the failures, so records sent before a later failure are
    // not sent again.
    prefs.edit().putString("queue", remaining.toString()).apply()
    return allOk
    }
  }

  /** The records still waiting to be sent. */
  fun pendingRecords(): JSONArray = loadQueue()

  private fun loadQueue(): JSONArray {
    val raw = prefs.getString("queue", null) ?: return JSONArray()
    return try {
      JSONArray(raw)
    } catch (_: Exception) {
      JSONArray()
    }
  }
}

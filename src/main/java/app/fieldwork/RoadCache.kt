/*
 * Fetches route data through RoadClient and JsonHttp and keeps fallback copies in the "road_cache"
 * SharedPreferences. loadCurrentRoute and cacheConditions each save a successful online result
 * before returning it; on failure they parse the saved JSON, and lacking that return a fixed
 * default route or an empty list. fetchConditions only wraps the alternatives call and saves
 * nothing.
 */
package app.fieldwork

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class RoadCache(context: Context) {
  private val prefs = context.getSharedPreferences("road_cache", Context.MODE_PRIVATE)
  private val api = RoadClient()

  suspend fun loadCurrentRoute(): Route {
    val online = try {
      val json = JsonHttp.getJson(api.baseUrl + "/road/route")
      // A response without "id" is handled like a failed request and falls through to the cache.
      if (json.has("id")) Route.parse(json) else null
    } catch (e: Exception) {
      null
    }
    if (online != null) {
      // Saved as a JSON object so a later offline call can rebuild it with Route.parse.
      prefs.edit().putString("current_route", JSONObject().apply {
        put("id", online.id)
        put("name", online.name)
        put("description", online.description)
        put("extraMinutes", online.extraMinutes)
        put("note", online.note)
      }.toString()).apply()
      return online
    }

    val cached = prefs.getString("current_route", null)?.let {
      try {
        Route.parse(JSONObject(it))
      } catch (e: Exception) {
        null
      }
    }
    return cached ?: Route("route-1", "Маршрут №1", "Основной маршрут", 0, "")
  }

  suspend fun cacheConditions(routeId: String, refresh: Boolean): List<RoadCondition> {
    // With refresh false the network is skipped and only the saved list is read.
    val online = if (refresh) {
      try {
        api.fetchConditions(routeId)
      } catch (e: Exception) {
        null
      }
    } else null
    if (online != null) {
      val array = JSONArray()
      online.forEach { c ->
        array.put(JSONObject().apply {
          put("id", c.id)
          put("routeId", c.routeId)
          // Enum fields are saved by name.
          put("type", c.type.name)
          put("severity", c.severity.name)
          put("description", c.description)
          put("source", c.source.name)
          put("latitude", c.latitude)
          put("longitude", c.longitude)
          put("reportedAtMs", c.reportedAtMs)
        })
      }
      // Each route has its own key, e.g. conditions_route-1.
      prefs.edit().putString("conditions_$routeId", array.toString()).apply()
      return online
    }
    val cached = prefs.getString("conditions_$routeId", null) ?: return emptyList()
    return try {
      val arr = JSONArray(cached)
      (0 until arr.length()).map { RoadConditionParser.parse(arr.getJSONObject(it)) }
    } catch (e: Exception) {
      emptyList()
    }
  }

  /**
   * Any exception from the alternatives request yields an empty list.
   */
  suspend fun fetchConditions(routeId: String): List<Route> =
    try {
      api.fetchAlternatives(routeId)
    } catch (e: Exception) {
      emptyList()
    }

  companion object
}

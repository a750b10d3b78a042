/*
 * Fetches alternative routes and road conditions for a route id with JsonHttp.getJson and parses
 * each element of the returned array. A response lacking the "routes" or "conditions" array yields
 * an empty list.
 */
package app.fieldwork

import org.json.JSONArray

/**
 * Klient dorog-uslug servera: alternativnye marshruty i
 * sostoyaniya dorog.
 */
internal class RoadClient {
    val baseUrl: String = "https://server.example/api/v1"

    fun fetchAlternatives(routeId: String): List<Route> {
        val data = JsonHttp.getJson(
            "$baseUrl/road/alternatives?routeId=$routeId"
        )
        val arr = data.optJSONArray("routes") ?: JSONArray()
        // getJSONObject throws if an element is not an object, which aborts the whole list.
        return buildList { for (i in 0 until arr.length()) add(Route.parse(arr.getJSONObject(i))) }
    }

    fun fetchConditions(routeId: String): List<RoadCondition> {
        val data = JsonHttp.getJson(
            "$baseUrl/road/conditions?routeId=$routeId"
        )
        val arr = data.optJSONArray("conditions") ?: JSONArray()
        return buildList { for (i in 0 until arr.length()) add(RoadConditionParser.parse(arr.getJSONObject(i))) }
    }
}

/*
 * Route value with a parser that reads it from a JSON object.
 */
package app.fieldwork

import org.json.JSONObject

data class Route(
    val id: String,
    val name: String,
    val description: String,
    val extraMinutes: Int,
    val note: String
) {
    companion object {
        /**
         * id, name and description are required and throw if absent, while extraMinutes defaults
         * to 0 and note to empty.
         */
        fun parse(obj: JSONObject): Route {
            return Route(
                id = obj.getString("id"),
                name = obj.getString("name"),
                description = obj.getString("description"),
                extraMinutes = obj.optInt("extraMinutes", 0),
                note = obj.optString("note", "")
            )
        }
    }
}

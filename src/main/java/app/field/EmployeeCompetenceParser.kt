/*
 * Builds an EmployeeCompetence from a JSON object, tolerating missing fields.
 */
package app.field

import android.content.Context
import org.json.JSONObject

class EmployeeCompetenceParser(context: Context) {

    companion object {
        /**
         * A missing key, or a value that cannot be coerced, falls back to "", 0 or false. So an
         * empty object yields a record with every permit and fitness flag false.
         */
        fun parseCompetence(json: JSONObject): EmployeeCompetence {
            return EmployeeCompetence(
                employeeId = json.optString("employee_id", ""),
                name = json.optString("name", ""),
                electricalSafetyGroup = json.optInt("electrical_safety_group", 0),
                electricalSafetyValid = json.optBoolean("electrical_safety_valid", false),
                heightWorkPermit = json.optBoolean("height_work_permit", false),
                heightWorkValid = json.optBoolean("height_work_valid", false),
                overallFit = json.optBoolean("overall_fit", false)
            )
        }
    }
}

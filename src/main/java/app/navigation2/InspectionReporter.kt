/*
 * Holds an optional session and a late-set state, and maps inspection result codes to fixed
 * descriptions.
 */
package app.navigation2

import app.session.InspectionSession

class InspectionReporter {
    var model: InspectionSession? = null
    lateinit var state: State2

    companion object {
        /** Код результата осмотра → текстовое описание. */
        @JvmStatic
        fun labelOf(result: InspectionResult): String = when (result) {
            InspectionResult.OK -> "повреждений не обнаружено"
            InspectionResult.DAMAGE -> "обнаружено повреждение/коррозия/зажим"
            InspectionResult.OBJECT -> "посторонний предмет"
            InspectionResult.UNKNOWN -> "нет данных"
        }
    }
}

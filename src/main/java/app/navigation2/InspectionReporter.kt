package app.navigation2

import app.parcel.tf

class InspectionReporter {
    var model: tf? = null
    var state: State2? = null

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

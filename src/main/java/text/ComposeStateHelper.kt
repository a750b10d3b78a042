package text

/** Text helpers of the OBD value rows (ObdLabelsLambda). */
object ComposeStateHelper {
    /** A reading with its unit, e.g. 60 and " км/ч" give "60 км/ч". */
    @JvmStatic
    fun formatWithUnit(value: Int, unit: String): String = "$value$unit"
}

@file:JvmName("ComposeNodeHelper")

package app.compose.layout

/**
 * One step of a data class's hashCode, outlined: adds the float's hash to the running result and
 * multiplies by the factor (31), so the next field's hash can be added.
 */
fun hashFloat(value: Float, result: Int, factor: Int): Int = (value.hashCode() + result) * factor

/*
 * One material used, with its quantity and its unit of measure.
 */
package app.field

data class MaterialUsed(val name: String, val quantity: Double, val unit: String)

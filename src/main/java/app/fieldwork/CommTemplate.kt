/*
 * Immutable record of one titled, categorized message template text.
 */
package app.fieldwork

data class CommTemplate(
    val id: String,
    val title: String,
    val text: String,
    val category: String,
)

/*
 * Plain value pairing a title with its body text.
 */
package app.fieldwork

data class ReferenceItem(
    val title: String,
    val body: String
)

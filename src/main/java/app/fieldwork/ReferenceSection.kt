/*
 * A titled reference section with an icon, intro text and its items.
 */
package app.fieldwork

data class ReferenceSection(
    val id: Int,
    val title: String,
    val icon: String,
    val intro: String,
    val items: List<ReferenceItem>
)

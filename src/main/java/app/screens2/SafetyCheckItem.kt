/*
 * Plain value pair of a title and a subtitle.
 */
package app.screens2

data class SafetyCheckItem(
    val title: String,
    val subtitle: String
)

/*
 * Holds one guide entry: a title and its body text.
 */
package app.fieldwork

data class GuideItem(
  val title: String,
  val body: String
)

/*
 * Groups guide items under a numbered section with a title, an icon and an intro.
 */
package app.fieldwork

data class GuideSection(
  val id: Int,
  val title: String,
  val icon: String,
  val intro: String,
  val items: List<GuideItem>
)

/*
 * Carries one alert's text, severity and status as strings; creator may be null.
 */
package app.fieldwork

data class CriticalAlert(
  val id: String,
  val orgId: String,
  val title: String,
  val message: String,
  val severity: String,
  val status: String,
  val createdAt: String,
  val createdBy: String?
)

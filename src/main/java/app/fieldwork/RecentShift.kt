/*
 * Holds a username, a shift status, and start and last-active strings.
 */
package app.fieldwork

data class RecentShift(
  val username: String,
  val status: String,
  val startedAt: String,
  val lastActive: String
)

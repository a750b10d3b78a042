/*
 * Pairs a verified flag with a message string.
 */
package app.fieldwork

data class VerificationResult(
  val verified: Boolean,
  val message: String
)

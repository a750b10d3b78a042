/*
 * Holds a current value, a base value, a multiplier, reason text and a proof hash.
 */
package app.fieldwork

data class ValuationResult(
  val currentValue: Double,
  val baseValue: Double,
  val multiplier: Double,
  val reason: String,
  val proofHash: String
)

/*
 * Pairs a success flag with an error message that may be null.
 */
package app.fieldwork

data class PinOpResult(
  val ok: Boolean,
  val error: String?
)

/*
 * A DefectState variant carrying a failure message.
 */
package llm

data class ErrorState(val message: String) : DefectState() {
    override fun toString(): String = "Error(message=$message)"
}

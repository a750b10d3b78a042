/*
 * Immutable agent record with value equality and copy from the data class.
 */
package app.miriza

data class AgentPassport(
    val name: String,
    val version: String,
    val birthEpochMs: Long,
    val kind: PassportKind,
    val metrics: Map<String, Double>,
    val purpose: String,
)

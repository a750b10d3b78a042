package app.field

/** Integrity report: ok when every file matches hashes.json, failures lists missing or mismatched files. */
data class ValidationResult(val failures: List<String>, val ok: Boolean) {
    /**
     * hashCode uses the same two fields as the generated equals, so equal results hash alike.
     */
    override fun hashCode(): Int = ok.hashCode() * 31 + failures.hashCode()
    override fun toString(): String = "Result(ok=$ok, failures=$failures)"
    companion object { val SUCCESS = ValidationResult(emptyList(), true) }
}

package app.miriza

data class VerifyResult(
    val label: String,
    val ok: Boolean,
    val judged: Boolean
) {
    // Hashes as if an always-null tokensPerSec sat between label and judged.
    override fun hashCode(): Int = (ok.hashCode() * 31 + label.hashCode()) * 961 + judged.hashCode()

    /**
     * Prints ok first and always prints tokensPerSec=null, matching the hash layout.
     */
    override fun toString(): String = "Result(ok=$ok, label=$label, tokensPerSec=null, judged=$judged)"
}

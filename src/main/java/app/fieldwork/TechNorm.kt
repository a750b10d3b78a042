package app.fieldwork

/**
 * One attenuation norm of the reference: what it applies to ([title]) and its value ([body]), as
 * the calculator's norms card shows them.
 */
data class TechNorm(
    val title: String,
    val body: String,
)

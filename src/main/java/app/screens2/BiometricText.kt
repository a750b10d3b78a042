package app.screens2

/**
 * Bundles every string the biometric screen shows, passed as one value.
 */
internal data class BiometricText(
    val title: String,
    val subtitle: String,
    val biometricBtn: String,
    val enterWithout: String,
    val exitBtn: String,
    val version: String,
)

package app.screens2

/**
 * Bundles every string the PIN setup screen shows, so they travel as one value.
 */
internal data class PinSetupText(
    val title: String,
    val subtitle: String,
    val pinLabel: String,
    val pinRepeatLabel: String,
    val pinHint: String,
    val passwordLabel: String,
    val passwordHint: String,
    val saveBtn: String,
    val skipHint: String,
    val pinInvalid: String,
    val pinMismatch: String,
    val localFail: String,
    val synced: String,
    val localOnly: String,
    val localOnlyNoPass: String,
)

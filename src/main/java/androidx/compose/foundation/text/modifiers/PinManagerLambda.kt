package androidx.compose.foundation.text.modifiers

import storage.PinManager

/**
 * The lock screen's default-PIN check, kind 13 (the only kind TargetNavContent, its caller,
 * builds): true while the stored PIN is still [PinManager.DEFAULT_PIN]; none stored counts as it.
 */
class PinManagerLambda(private val pinManager: PinManager, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = PinManager.hash(PinManager.DEFAULT_PIN).let { pinManager.prefs.getString("pin", it) == it }
}

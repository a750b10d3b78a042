/*
 * Adapts a plain callback to a biometric prompt: only a successful authentication invokes it, and
 * its result is discarded.
 */
package app.screens

import androidx.biometric.BiometricPrompt

class BiometricCallback(
    val callback: () -> Any?,
) : BiometricPrompt.AuthenticationCallback() {

    // Authentication errors are ignored
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        return
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback.invoke()
    }
}

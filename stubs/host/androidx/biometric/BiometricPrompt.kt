package androidx.biometric

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

/**
 * Stand-in for androidx.biometric's BiometricPrompt (not on Maven Central). This host has no
 * fingerprint or face hardware, so authenticate() reports ERROR_HW_NOT_PRESENT, unless test code
 * has put a finger on the sensor for it ([nextFinger]).
 */
class BiometricPrompt(
    private val activity: FragmentActivity,
    private val executor: Executor,
    private val callback: AuthenticationCallback,
) {
    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult) {}
        open fun onAuthenticationFailed() {}
    }

    class AuthenticationResult

    class PromptInfo(val title: CharSequence, val subtitle: CharSequence?, val negativeButtonText: CharSequence) {
        class Builder {
            private var title: CharSequence = ""
            private var subtitle: CharSequence? = null
            private var negative: CharSequence = ""
            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setSubtitle(subtitle: CharSequence?) = apply { this.subtitle = subtitle }
            fun setNegativeButtonText(text: CharSequence) = apply { negative = text }
            fun build() = PromptInfo(title, subtitle, negative)
        }
    }

    fun authenticate(info: PromptInfo) {
        val finger = nextFinger.also { nextFinger = null }
        executor.execute {
            when (finger) {
                null -> callback.onAuthenticationError(ERROR_HW_NOT_PRESENT, "No biometric hardware")
                true -> callback.onAuthenticationSucceeded(AuthenticationResult())
                false -> callback.onAuthenticationFailed()
            }
        }
    }

    companion object {
        const val ERROR_HW_NOT_PRESENT = 12

        /** Set by test code only (the launcher's finger: step): a finger that matches (true) or not (false) on the next authenticate(). */
        @Volatile var nextFinger: Boolean? = null
    }
}

/*
 * Validates the login form fields and, when they pass, starts SignInRunner in the given scope with
 * the trimmed name and password.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient2
import app.fieldwork.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValidateAndSubmit(val config: LoginStrings, val scope: CoroutineScope, val isBusy: MutableState<Boolean>, val nameText: MutableState<String>, val passwordText: MutableState<String>, val errorMessage: MutableState<String?>, val confirmEnabled: MutableState<Boolean>, val confirmText: MutableState<String>, val context: Context, val repository: AuthSession, val onSuccess: () -> Unit, val isNewAccount: Boolean, val options: ApiClient2, val accountState: MutableState<String>, val sessionState: MutableState<String>, val profileState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Ignores calls while a request is already running.
        if (isBusy.value) return
        val name = nameText.value.trim()
        val pass = passwordText.value.trim()
        // Only the first failing check sets errorMessage, tried in this order: empty fields, a
        // confirmation mismatch when confirmEnabled is set, then a password under 6 characters. So
        // a 3-character password with a mismatched confirmation reports the mismatch.
        when {
            name.isEmpty() || pass.isEmpty() -> errorMessage.value = config.emptyFieldsError
            confirmEnabled.value && pass != confirmText.value.trim() -> errorMessage.value = config.passwordMismatchError
            pass.length < 6 -> errorMessage.value = config.shortPasswordError
            else -> {
                // Set before launching, so a second call returns at the guard.
                isBusy.value = true
                errorMessage.value = null
                scope.launch { SignInRunner(context, repository, onSuccess, config, isNewAccount, options, name, pass, confirmEnabled, accountState, sessionState, profileState, isBusy, errorMessage)() }
            }
        }
    }
}

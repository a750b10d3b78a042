/*
 * Checks a PIN typed twice and, once it passes, hands it to ValidateInputJob in a coroutine on
 * scope. Work only happens while firstEntry is false, and setting it to true before launching
 * makes later calls do nothing. error carries failure text taken from pinViewModel.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient2
import storage.PinManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PinSetupAction(
    val firstEntry: MutableState<Boolean>,
    private val confirmValue: MutableState<String>,
    private val error: MutableState<String?>,
    private val lastEntered: MutableState<String>,
    private val loading: MutableState<String>,
    private val errMsg: MutableState<String?>,
    private val acousticApi: PinManager,
    private val authApi: ApiClient2,
    private val scope: CoroutineScope,
    private val onSetupComplete: ()->Unit,
    private val pinViewModel: PinSetupText
) : Function0<Unit> {
    override operator fun invoke()  {
        if (!firstEntry.value) {
            // PIN: от 4 до 6 цифр и совпадение с повторным вводом
            val v = confirmValue.value.trim()
            // Example: "12a4" fails the digit check and "1234567" fails the length check, and
            // either one returns after setting only error.
            if (v.length < 4 || v.length > 6 || !v.all { it.isDigit() }) {
                error.value = pinViewModel.pinInvalid
                return
            }
            if (v != lastEntered.value.trim()) {
                error.value = pinViewModel.pinMismatch
                return
            }
            firstEntry.value = true
            error.value = null
            scope.launch {
                ValidateInputJob(
                    acousticApi, v, pinViewModel, onSetupComplete,
                    loading, authApi, firstEntry, errMsg, error
                )
            }
        }
    }

}

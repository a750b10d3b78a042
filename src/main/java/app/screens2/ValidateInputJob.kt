/*
 * Saves the PIN locally. It then sends the PIN to the server on the IO dispatcher, but only when a
 * mnemonic was typed. The outcome is reported through the loading, success and warning states.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.fieldwork.ApiClient2
import storage.PinManager

internal suspend fun ValidateInputJob(validator: PinManager, pin: String, viewModel: PinSetupText, onDone: () -> Unit, mnemonicInput: MutableState<String>, apiClient: ApiClient2, loading: MutableState<Boolean>, success: MutableState<String?>, warning: MutableState<String?>) {
                val isSet = validator.savePin(pin)
                val mnemonicTrim = mnemonicInput.value.trim()
                // A blank or whitespace-only mnemonic skips the network call and counts as not
                // synced.
                val synced = if (mnemonicTrim.isEmpty()) false
                else withContext(Dispatchers.IO) { app.miriza.setPin(apiClient, pin, mnemonicTrim) }
                loading.value = false
                // A failed local save shows a warning and never calls onDone, even if the server
                // call succeeded.
                if (!isSet) {
                        warning.value = viewModel.localFail
                } else {
                        success.value = when {
                                synced -> viewModel.synced
                                mnemonicTrim.isNotEmpty() -> viewModel.localOnly
                                else -> viewModel.localOnlyNoPass
                        }
                        // The success text stays visible for 900 ms before onDone runs.
                        delay(900)
                        onDone()
                }
        }

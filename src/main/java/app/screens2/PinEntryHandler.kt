package app.screens2

import androidx.compose.runtime.MutableState

/**
 * Takes one digit per call and advances a four-digit PIN flow kept in the shared states: current
 * PIN, then new PIN, then confirmation; with no flag set, digits unlock.
 */
class PinEntryHandler(
    private val pinVerifier: (String) -> Boolean,
    private val confirmVerifier: (String) -> Boolean,
    private val setupVerifier: (String) -> Boolean,
    private val onUnlock: () -> Unit,
    private val showError: MutableState<Boolean>,
    private val isEnteringCurrent: MutableState<Boolean>,
    private val currentInput: MutableState<String>,
    private val isEnteringNew: MutableState<Boolean>,
    private val newPinFirst: MutableState<String>,
    private val confirmPin: MutableState<String>,
    private val isConfirmingNew: MutableState<Boolean>,
) : (Char) -> Unit {
    override fun invoke(digit: Char) {
            // Очищаем ошибку при вводе новой цифры
            showError.value = false

            if (isEnteringCurrent.value) {
                // Ввод текущего PIN
                currentInput.value += digit
                // The check runs once four digits are collected. A failed check clears the input,
                // so the next digit starts a fresh attempt.
                if (currentInput.value.length >= 4) {
                    val inputPin = currentInput.value
                    val correctPin = pinVerifier(inputPin)
                    if (correctPin) {
                        isEnteringCurrent.value = false
                        isEnteringNew.value = true
                        newPinFirst.value = ""
                        currentInput.value = ""
                        showError.value = false
                    } else {
                        showError.value = true
                        currentInput.value = ""
                    }
                }
            } else if (isEnteringNew.value) {
                // Ввод первого нового PIN
                confirmPin.value += digit
                // The first new PIN is typed into confirmPin and then moved to newPinFirst, so
                // confirmation starts from an empty buffer.
                if (confirmPin.value.length >= 4) {
                    newPinFirst.value = confirmPin.value
                    isEnteringNew.value = false
                    isConfirmingNew.value = true
                    confirmPin.value = ""
                    showError.value = false
                }
            } else if (isConfirmingNew.value) {
                // Подтверждение нового PIN
                confirmPin.value += digit
                if (confirmPin.value.length >= 4) {
                    // Both the match with the first entry and confirmVerifier must pass. Any
                    // failure restarts from the first new PIN.
                    if (confirmPin.value == newPinFirst.value && confirmVerifier(confirmPin.value)) {
                        // PIN успешно изменен
                        isConfirmingNew.value = false
                        // With every flag false, later digits fall through to the unlock branch
                        // checked by setupVerifier.
                        isEnteringNew.value = false
                        confirmPin.value = ""
                        newPinFirst.value = ""
                        currentInput.value = ""
                        showError.value = false
                    } else {
                        showError.value = true
                        isEnteringNew.value = true
                        isConfirmingNew.value = false
                        confirmPin.value = ""
                        newPinFirst.value = ""
                    }
                }
            } else {
                // Ввод PIN для разблокировки
                currentInput.value += digit
                if (currentInput.value.length >= 4) {
                    val inputPin = currentInput.value
                    val correctPin = setupVerifier(inputPin)
                    if (correctPin) {
                        onUnlock()
                    } else {
                        showError.value = true
                        currentInput.value = ""
                    }
                }
            }

    }
}

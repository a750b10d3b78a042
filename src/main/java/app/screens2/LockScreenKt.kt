/*
 * Draws a four-digit PIN lock screen and runs a small state machine over three flows: unlocking,
 * confirming the current PIN, and entering a new PIN twice. LockScreen keeps all input in
 * remembered Compose state. Digits from RotaryPinDial go through one click handler, which appends
 * to pin or newPin depending on the mode flags and acts once four digits are in. PinDots shows the
 * progress, and the titles, hint and buttons switch on the same flags, which are set so that at
 * most one of isConfirm, isChange and isRepeat is true at a time.
 */
@file:JvmName("LockScreenKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * The callbacks run synchronously inside the digit handler, and the Boolean results of onVerifyPin
 * and onVerifyCurrentPin decide between moving on and showing an error. onVerifyCurrentPin
 * defaults to onVerifyPin, so the check before a change is the unlock check unless the caller
 * passes another one. hasDefaultPin is called each time the hint condition is composed.
 */
@Composable
fun LockScreen(
    onVerifyPin: (String) -> Boolean,
    onPinVerified: () -> Unit,
    onSetNewPin: (String) -> Unit,
    onVerifyCurrentPin: (String) -> Boolean = onVerifyPin,
    onForgot: () -> Unit,
    hasDefaultPin: () -> Boolean,
) {
    // Holds digits typed in unlock and confirm modes and is emptied after every fourth digit,
    // whether or not the check passed.
    var pin by remember { mutableStateOf("") }          // текущий ввод
    // Set when a four-digit check or the repeat comparison fails, and cleared by the next digit or
    // by Clear, so the error stays visible until then.
    var wrong by remember { mutableStateOf(false) }   // ошибка
    var isChange by remember { mutableStateOf(false) }
    var isConfirm by remember { mutableStateOf(false) }   // подтверждение текущего ПИН перед сменой
    var isRepeat by remember { mutableStateOf(false) }   // повтор нового ПИН
    // Buffer for the change and repeat modes, while firstNewPin keeps the first complete entry so
    // the repeat can be compared against it.
    var newPin by remember { mutableStateOf("") }
    var firstNewPin by remember { mutableStateOf("") }

    // в режимах смены и повтора точки показывают новый ПИН
    val filled = when {
        // In change and repeat modes the dots count newPin and ignore pin; for example, after two
        // digits of a new PIN, newPin "12" lights two dots.
        isChange -> newPin.length
        isRepeat -> newPin.length
        else -> pin.length
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(56.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally


        ) {
            Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(8.dp))
            // With no flag set this falls back to the plain unlock title, and the subtitle below
            // follows the same choice.
            Text(
                stringResource(
                    if (isConfirm) R.string.lock_confirm_title
                    else if (isChange) R.string.lock_change_title
                    else if (isRepeat) R.string.lock_repeat_title
                    else R.string.lock_title
                ),
                style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center // центрируем многократичный текст
            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(
                    if (isConfirm) R.string.lock_confirm_subtitle
                    else if (isChange) R.string.lock_change_subtitle
                    else if (isRepeat) R.string.lock_repeat_subtitle
                    else R.string.lock_subtitle
                ),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center // центрируем многократичный текст
            )

            // 👇 Показываем подсказку, пока стоит ПИН по умолчанию
            if (!isChange && !isConfirm && !isRepeat && hasDefaultPin()) {
                // The default-PIN hint appears only in plain unlock mode, never during the change
                // flow.
                Spacer(Modifier.height(10.dp))
                Text(
                    stringResource(R.string.lock_default_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(28.dp))

            // точки ввода ПИН
            PinDots(
                filled = filled,
                error = wrong,
                total = 4
            )
            // The error text shows under the dots for as long as wrong stays true.
            if (wrong) {
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.lock_wrong_pin),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center // центрируем многократичный текст
                )

            }
        }

        // циферблат
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            // Remembered and rebuilt only when one of the four callbacks changes; it reads and
            // writes state through the delegates, so it always sees current values. Trace: in
            // change mode, digits 1,2,3,4 store firstNewPin "1234" and switch to repeat; then
            // 1,2,3,5 fails the comparison, sets wrong and clears newPin, and the flow stays in
            // repeat so the user retries against "1234".
            val click: (Int) -> Unit =
                remember(onVerifyCurrentPin, onSetNewPin, onVerifyPin, onPinVerified) {
                    { digit ->
                        wrong = false
                        when {
                            isChange -> {
                                newPin += digit
                                if (newPin.length == 4) {
                                    // запоминаем первый ввод нового ПИН и просим повторить
                                    firstNewPin = newPin
                                    newPin = ""
                                    isChange = false
                                    isRepeat = true
                                }
                            }
                            isRepeat -> {
                                newPin += digit
                                if (newPin.length == 4) {
                                    // On a match, onSetNewPin receives the PIN and clearing
                                    // isRepeat returns the screen to unlock mode.
                                    if (newPin == firstNewPin) {
                                        onSetNewPin(newPin)
                                        isRepeat = false
                                    } else {
                                        wrong = true
                                    }
                                    // Cleared on both match and mismatch, so the next attempt
                                    // starts from an empty buffer.
                                    newPin = ""
                                }
                            }
                            else -> {
                                pin += digit
                                if (pin.length == 4) {
                                    // In confirm mode a correct PIN moves on to entering the new
                                    // one, while a wrong PIN keeps the screen in confirm mode.
                                    if (isConfirm) {
                                        if (onVerifyCurrentPin(pin)) {
                                            isConfirm = false
                                            isChange = true
                                        } else {
                                            wrong = true
                                        }
                                    } else if (onVerifyPin(pin)) {
                                        // A successful unlock only hands off to onPinVerified; the
                                        // screen's own mode is unchanged apart from pin being
                                        // cleared.
                                        onPinVerified()
                                    } else {
                                        wrong = true
                                    }
                                    pin = ""
                                }
                            }
                        }
                    }
                }

            // Every digit the dial reports goes through the click handler above.
            RotaryPinDial(
                modifier = Modifier.fillMaxWidth(),
                onDigit = click
            )

            Spacer(Modifier.height(6.dp))

            // кнопки действий
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Remembered without keys because it touches only state. It returns to unlock mode
                // and leaves firstNewPin as it is, since the change flow overwrites that value
                // before it is ever compared.
                val reset = remember {
                    {
                        wrong = false
                        isConfirm = false
                        pin = ""
                        isChange = false
                        newPin = ""
                        isRepeat = false
                    }
                }
                TextButton(onClick = reset) { Text(stringResource(R.string.lock_clear)) }
                Spacer(Modifier.width(16.dp))
                // The Change button exists only in unlock mode; startChange enters confirm mode
                // and discards any partly typed PIN.
                if (!isChange && !isConfirm && !isRepeat) {
                    val startChange = remember {
                        {
                            isConfirm = true
                            pin = ""
                        }
                    }
                    TextButton(onClick = startChange) { Text(stringResource(R.string.lock_change_button)) }
                }
            }

            // Forgot is offered only in unlock mode and passes the click straight to onForgot.
            if (!isChange && !isConfirm && !isRepeat) {
                TextButton(onClick = onForgot, modifier = Modifier.padding(top = 4.dp)) { Text(stringResource(R.string.lock_forgot)) }
            }
        }
    }
}

/* --- точки ввода, окрашенные по состоянию --- */
@Composable
fun PinDots(filled: Int, error: Boolean, total: Int) {
    // With error set, every dot takes the error color whatever filled is; after a failed check the
    // buffers are empty, so all four dots turn red rather than showing progress.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(total) { idx ->
            val bg = when {
                error -> MaterialTheme.colorScheme.error
                // Without an error, the first filled dots are primary; for example, filled 3 with
                // total 4 colors indexes 0 to 2 primary and index 3 surfaceVariant.
                idx < filled -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.surfaceVariant
            }
            // Each dot is a 22dp circle with 10dp padding on each side.
            Box(
                Modifier
                    .padding(horizontal = 10.dp)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(bg)
            )
        }
    }
}

/** A Boolean state's value, as the erase step (InputStateReset kind 0) reads the repeat flag. */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

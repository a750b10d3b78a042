/*
 * Shows a screen for setting a PIN. PinSetupScreen remembers the input and message states and the
 * two helpers, picks English or Russian strings, and passes them through a Scaffold to the top bar
 * and the content. The content draws two PIN fields limited to six digits, a password field and
 * any error or success text. Its Save button hands the same MutableState objects to
 * PinSetupAction, so any value the action writes appears on the next recomposition. The button
 * stays disabled while isSaving is true.
 */
@file:JvmName("PinSetupScreenKt")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.fieldwork.ApiClient2
import storage.PinManager

@Composable
fun PinSetupScreen(useEnglish: Boolean, onBack: () -> Unit, onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one ApiClient2 across recompositions instead of building a new one on each
    // redraw.
    val apiClient = remember { ApiClient2() }
    // PinManager gets the application context from LocalContext, not the composition's context
    // itself, and keeps one instance for as long as the screen stays composed.
    val pinManager = remember { PinManager(context.applicationContext)}

    // All six states live in this composable and reset when it leaves composition. They are passed
    // down as MutableState so the fields and the save action can write them directly.
    val newPin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val currentPin = remember { mutableStateOf("") }
    val isSaving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val successMessage = remember { mutableStateOf<String?>(null) }

    // Any value other than true, which can only be false, selects the Russian strings.
    val strings = when (useEnglish) {
        true -> PinStrings.pinStringsEn
        else -> PinStrings.pinStringsRu
    }

    // The Scaffold gives the content its innerPadding so the form is laid out below the top bar.
    Scaffold(
        topBar = {
            PinSetupTopBar(
                strings = strings,
                onBack = onBack
            )
        }
    ) { innerPadding: PaddingValues ->

        PinSetupScreenContent(
            innerPadding = innerPadding,
            newPin = newPin,
            confirmPin = confirmPin,
            currentPin = currentPin,
            errorMessage = errorMessage,
            successMessage = successMessage,
            isSaving = isSaving,
            pinManager = pinManager,
            apiClient = apiClient,
            scope = scope,
            onDone = onDone,
            strings = strings
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PinSetupTopBar(strings: PinSetupText, onBack: () -> Unit) {
    // Tapping the navigation icon only calls onBack. The icon itself is drawn by
    // PinInfoComposables.pinInfoPreview.
    TopAppBar(
        title = { Text(strings.title) },
        navigationIcon = {
            IconButton(onClick = onBack) { PinInfoComposables.pinInfoPreview(currentComposer, 0) }
        },
    )
}

/**
 * The PIN, its repeat and the account password (for the server sync); "Save" runs PinSetupAction,
 * which checks the PIN, saves it on the device and then sends it to the server.
 */
@Composable
internal fun PinSetupScreenContent(
    innerPadding: PaddingValues,
    newPin: MutableState<String>,
    confirmPin: MutableState<String>,
    currentPin: MutableState<String>,
    errorMessage: MutableState<String?>,
    successMessage: MutableState<String?>,
    isSaving: MutableState<Boolean>,
    pinManager: PinManager,
    apiClient: ApiClient2,
    scope: CoroutineScope,
    onDone: () -> Unit,
    strings: PinSetupText,
) {
    // Both paddings are applied before verticalScroll, so they stay fixed while the fields scroll
    // inside them.
    Column(
        Modifier.fillMaxSize().padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(strings.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Only digits are kept, at most six.
        for ((state, label) in listOf(newPin to strings.pinLabel, confirmPin to strings.pinRepeatLabel)) {
            // For example, typing "12a34567" keeps only the digits "1234567", and take(6) cuts
            // that to "123456". Both PIN fields use the same rule because they are built in one
            // loop.
            OutlinedTextField(
                value = state.value, onValueChange = { state.value = it.filter(Char::isDigit).take(6) },
                label = { Text(label) }, supportingText = { Text(strings.pinHint) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Unlike the PIN fields, the password field keeps any characters with no length limit.
        OutlinedTextField(
            value = currentPin.value, onValueChange = { currentPin.value = it },
            label = { Text(strings.passwordLabel) }, supportingText = { Text(strings.passwordHint) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
        )
        // Each message appears only when it is not null, and both can show at the same time if
        // both are set.
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        successMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        // A new PinSetupAction is created on every recomposition with the current states.
        // Disabling the button while isSaving is true blocks a second save from starting during
        // the first.
        Button(
            onClick = PinSetupAction(
                isSaving, newPin, errorMessage, confirmPin, currentPin, successMessage,
                pinManager, apiClient, scope, onDone, strings,
            ),
            enabled = !isSaving.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(strings.saveBtn) }
        Text(strings.skipHint, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.fieldwork.ApiClient2
import storage.PinManager

@Composable
fun PinSetupScreen(useEnglish: Boolean, onBack: ClickAction, onDone: ClickAction) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Plain remember keeps these across recompositions but not after leaving composition or a
    // configuration change, so the fields start empty again.
    val apiClient = remember { ApiClient2() }
    // The application context outlives this screen, so the remembered manager does not hold the
    // Activity.
    val pinManager = remember { PinManager(context.applicationContext)}

    val newPin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val currentPin = remember { mutableStateOf("") }
    val isSaving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val successMessage = remember { mutableStateOf<String?>(null) }

    // Anything other than true falls back to the Russian strings.
    val strings = when (useEnglish) {
        true -> PinStrings.pinStringsEn
        else -> PinStrings.pinStringsRu
    }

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

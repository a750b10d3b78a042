/*
 * Builds an activation screen by creating its mutable UI state, a coroutine scope and a payment
 * client inside remember, then placing them in a Scaffold with CommonTopBar above and
 * ActivationContent as the body. Each holder is created once per composition and handed to
 * ActivationContent by reference, so the body gets the same instances on every recomposition
 * instead of fresh ones.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import app.license.LicenseManager
import app.fieldwork.PaymentClient

import ru.prrsi.montazhnik.R

@Composable
fun ActivationScreen(licenseManager: LicenseManager, onBack: () -> Unit) {
    val context = LocalContext.current
    val description = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val checking = remember { mutableStateOf(false) }
    val confirmed = remember { mutableStateOf(false) }
    val pendingRequest = remember { mutableStateOf<Any?>(null) }
    val lastError = remember { mutableStateOf<Any?>(null) }
    val lastResponse = remember { mutableStateOf<Any?>(null) }
    // Coroutines launched on this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    val client = remember { PaymentClient() }
    // Strings are resolved here, in composable context, and passed on as plain text.
    val successMessage = stringResource(id = R.string.activation_success)
    val failureMessage = stringResource(id = R.string.activation_failure)

    Scaffold(
        topBar = { CommonTopBar(DialogLambdas2.blockA, DialogLambdas2.blockB, onBack) },
    ) { innerPadding ->
        ActivationContent(
            scope,
            context,
            pendingRequest,
            confirmed,
            lastResponse,
            lastError,
            client,
            licenseManager,
            successMessage,
            failureMessage,
            description,
            loading,
            statusMessage,
            checking,
        )(innerPadding)
    }
}

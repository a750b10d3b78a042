package app.screens2

import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AppException
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentCreated
import app.license.LicenseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R

/** Sends the entered code to the license manager unless it is blank. */
class ActivateCodeAction(
    private val codeState: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val resultState: MutableState<Boolean>,
    private val successMessage: String,
    private val errorMessage: String,
    private val scope: CoroutineScope,
    private val licenseManager: LicenseManager
) : () -> Unit {
    override fun invoke() {
        // A blank or whitespace-only code returns before loading or error are touched, so no
        // request starts.
        if (codeState.value.isBlank()) return
        loading.value = true
        error.value = null
        // The check above uses isBlank, so the trimmed code is never empty.
        val code = codeState.value.trim()
        scope.launch {
            // The code is checked by the licence server; success and failure share the message.
            val activated = licenseManager.activate(code)
            loading.value = false
            resultState.value = activated
            error.value = if (activated) successMessage else errorMessage
        }
    }
}

/**
 * Body of the activation screen: the month subscription (a payment created by PaymentClient, whose
 * page opens in the browser) and the activation code, which ActivateCodeAction sends to the licence
 * server.
 */
class ActivationContent(
    val scope: CoroutineScope,
    val context: Context,
    val pendingRequest: MutableState<Any?>,
    val confirmed: MutableState<Boolean>,
    val lastResponse: MutableState<Any?>,
    val lastError: MutableState<Any?>,
    val client: PaymentClient,
    val licenseManager: LicenseManager,
    val successMessage: String,
    val failureMessage: String,
    val description: MutableState<String>,
    val loading: MutableState<Boolean>,
    val statusMessage: MutableState<String?>,
    val checking: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val createError = stringResource(R.string.pay_create_error)
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.pay_plan_title), fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.pay_plan_desc), style = MaterialTheme.typography.bodyMedium)
                    // A created payment is shown with its id; its page (pay_url) opens in the browser.
                    (pendingRequest.value as? PaymentCreated)?.let { Text(stringResource(R.string.pay_created, it.paymentId)) }
                    lastError.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
                    Button(onClick = { createPayment(createError) }, enabled = !checking.value, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.pay_title))
                    }
                    (lastResponse.value as? String)?.let { url ->
                        OutlinedButton(onClick = { openPaymentUrl(url) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.pay_open_page))
                        }
                    }
                }
            }
            Text(stringResource(R.string.activation_enter_code), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.activation_hint), color = MaterialTheme.colorScheme.onSurfaceVariant)
            OutlinedTextField(
                value = description.value, onValueChange = { description.value = it },
                label = { DialogLambdas2.blockD.invoke(currentComposer, 0) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = ActivateCodeAction(description, loading, statusMessage, confirmed, successMessage, failureMessage, scope, licenseManager),
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Активировать") }
            statusMessage.value?.let {
                Text(it, color = if (confirmed.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
            }
        }
    }

    /** Creates the month-subscription payment; a failure shows pay_create_error. */
    private fun createPayment(createError: String) {
        checking.value = true
        lastError.value = null
        scope.launch {
            try {
                val created = withContext(Dispatchers.IO) { client.createPayment() }
                pendingRequest.value = created
                lastResponse.value = created.payUrl
                created.payUrl?.let(::openPaymentUrl)
            } catch (e: AppException) {
                lastError.value = createError
            }
            checking.value = false
        }
    }

    private fun openPaymentUrl(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: Exception) {
        }
    }
}

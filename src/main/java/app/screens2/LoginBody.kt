package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.fieldwork.ApiClient2
import app.fieldwork.AuthSession
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the login screen: the sign-in / registration tabs, the fields of the chosen tab, the
 * error line and the submit button, which runs ValidateAndSubmit. The registration tab adds the
 * password repeat and the optional email, phone and organisation.
 */
class LoginBody(
    val style: LoginStrings,
    val scope: CoroutineScope,
    val context: Context,
    val sessionStore: AuthSession,
    val onSuccess: () -> Unit,
    val useEnglish: Boolean,
    val registerTab: MutableState<Boolean>,
    val errorText: MutableState<String?>,
    val loginText: MutableState<String>,
    val passwordText: MutableState<String>,
    val passwordVisible: MutableState<Boolean>,
    val confirmText: MutableState<String>,
    val confirmVisible: MutableState<Boolean>,
    val orgText: MutableState<String>,
    val phoneText: MutableState<String>,
    val emailText: MutableState<String>,
    val loading: MutableState<Boolean>,
    val authClient: ApiClient2,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TabButton(style.loginTab, !registerTab.value, { registerTab.value = false; errorText.value = null }, Modifier)
                TabButton(style.registerTab, registerTab.value, { registerTab.value = true; errorText.value = null }, Modifier)
            }
            // The login label promises latin letters and at most 10 characters; typing keeps to it.
            field(loginText, style.loginLabel) { it.filter { c -> c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c in "._-" }.take(10) }
            secretField(passwordText, style.passwordLabel, passwordVisible, 1)
            if (registerTab.value) {
                secretField(confirmText, style.confirmLabel, confirmVisible, 2)
                field(emailText, style.emailLabel)
                field(phoneText, style.phoneLabel)
                field(orgText, style.orgLabel)
            }
            errorText.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = ValidateAndSubmit(
                    style, scope, loading, loginText, passwordText, errorText, registerTab, confirmText, context,
                    sessionStore, onSuccess, useEnglish, authClient, orgText, phoneText, emailText,
                ),
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(if (registerTab.value) style.registerButton else style.loginButton) }
        }
    }

    @Composable
    private fun field(state: MutableState<String>, label: String, filter: (String) -> String = { it }) {
        OutlinedTextField(
            value = state.value, onValueChange = { state.value = filter(it) },
            label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun secretField(state: MutableState<String>, label: String, visible: MutableState<Boolean>, slot: Int) {
        OutlinedTextField(
            value = state.value, onValueChange = { state.value = it },
            label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { ScreenSlotLambda(useEnglish, visible, slot).Content() },
        )
    }
}

/*
 * Builds the sign-in and registration screen. LoginScreen remembers an ApiClient2, an AuthSession
 * bound to the application context, and one MutableState per text field, visibility toggle,
 * loading flag and error message. It hands them all to LoginBody, which reads and writes them
 * directly. The tab flag is also shared with LoginTopBar, so the title follows the selected tab.
 * TabButton draws a pill-shaped selectable label.
 */
package app.screens2

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import app.fieldwork.ApiClient2
import app.fieldwork.AuthSession

@Composable
fun LoginScreen(useEnglishColors: Boolean, onBack: () -> Unit, onSuccess: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps the same client and session across recompositions. They are created again if
    // the composable leaves and re-enters composition.
    val authClient = remember { ApiClient2() }
    val sessionStore = remember { AuthSession(context.applicationContext) }
    // false shows the sign-in title and true the registration title in LoginTopBar.
    val registerTab = remember { mutableStateOf(false) }
    val loginText = remember { mutableStateOf("") }
    val passwordText = remember { mutableStateOf("") }
    val confirmText = remember { mutableStateOf("") }
    val nameText = remember { mutableStateOf("") }
    val phoneText = remember { mutableStateOf("") }
    val codeText = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    // Starts as null before any attempt.
    val errorText = remember { mutableStateOf<String?>(null) }
    // The strings set follows the useEnglishColors argument, not the device locale. The same
    // object goes to both the top bar and the body.
    val style = if (useEnglishColors) AuthStrings.englishStrings else AuthStrings.russianStrings
    Scaffold(
        topBar = {
            LoginTopBar(style, registerTab, onBack)
        },
        content = { padding ->
            LoginBody(
                style, scope, context, sessionStore, onSuccess, useEnglishColors, registerTab, errorText,
                loginText, passwordText, passwordVisible, confirmText, confirmVisible,
                nameText, phoneText, codeText, loading, authClient,
            )(padding)
        },
    )
}

@Composable
fun TabButton(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // clickable is added to the caller's modifier, so the whole surface is the tap target.
    // RoundedCornerShape(50) is a percentage, so the ends are fully rounded.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(50),
        color = if (selected) {
            // The text color below pairs onPrimary with this background and onSurfaceVariant with
            // the unselected one, so the label stays readable in both states.
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        },
        content = { Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant) },
    )
}

/** Top bar: the sign-in or registration title, with the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginTopBar(style: LoginStrings, registerTab: MutableState<Boolean>, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(if (registerTab.value) style.registerTitle else style.title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The icon inside the back button is drawn by BannerComposables.banner; tapping
                // anywhere on the button calls onBack.
                BannerComposables.banner.invoke(currentComposer, 0)
            }
        },
    )
}

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * First screen for a user who is not signed in: the guide (opens without login), sign in, pay
 * by SBP, the website, exit, and the language switch. isEnglish picks AppStrings' English texts.
 */
@Composable
fun LaunchScreen(
    isEnglish: Boolean,
    onLanguage: () -> Any?,
    onLogin: () -> Any?,
    onExit: () -> Any?,
    onPay: () -> Any?,
    onWebsite: () -> Any?,
    onGuide: () -> Any?,
) {
    val txt = if (isEnglish) AppStrings.englishContent else AppStrings.russianContent
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(onClick = { onLanguage() }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.lang_switch))
        }
        Text(txt.title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(txt.subtitle, style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth().clickable { onGuide() }) {
            Column(Modifier.padding(16.dp)) {
                Text(txt.guideTitle, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(txt.guideDescription, style = MaterialTheme.typography.bodyMedium)
            }
        }
        Button(onClick = { onLogin() }, modifier = Modifier.fillMaxWidth()) {
            with(LaunchButtonContent(txt, 0)) { invoke() }
        }
        OutlinedButton(onClick = { onPay() }, modifier = Modifier.fillMaxWidth()) {
            with(LaunchButtonContent(txt, 2)) { invoke() }
        }
        OutlinedButton(onClick = { onWebsite() }, modifier = Modifier.fillMaxWidth()) {
            with(LaunchButtonContent(txt, 1)) { invoke() }
        }
        OutlinedButton(onClick = { onExit() }, modifier = Modifier.fillMaxWidth()) {
            with(LaunchButtonContent(txt, 3)) { invoke() }
        }
        Text(txt.version, style = MaterialTheme.typography.bodySmall)
    }
}

package app.screens2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Biometric sign-in: the fingerprint and face signs, "sign in with fingerprint / face" (hands
 * [onEnterWithout] to [onBiometric], which shows the system prompt and runs it on success), sign
 * in without biometrics, and exit. isEnglish picks LoginScreenStrings' English texts.
 */
@Composable
fun BiometricScreen(
    isEnglish: Boolean,
    onBiometric: (() -> Unit) -> Unit,
    onEnterWithout: () -> Unit,
    onExit: () -> Unit,
) {
    val txt = if (isEnglish) LoginScreenStrings.englishRoles else LoginScreenStrings.russianRoles
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(txt.title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(txt.subtitle, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            FingerprintRoadSign(Modifier)
            FaceRoadSign(Modifier)
        }
        Button(onClick = { onBiometric(onEnterWithout) }, modifier = Modifier.fillMaxWidth()) {
            Text(txt.biometricBtn, fontWeight = FontWeight.Bold)
        }
        OutlinedButton(onClick = onEnterWithout, modifier = Modifier.fillMaxWidth()) { ButtonLabelContent(txt, 0)(this) }
        OutlinedButton(onClick = onExit, modifier = Modifier.fillMaxWidth()) { ButtonLabelContent(txt, 1)(this) }
        Text(txt.version, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun FingerprintRoadSign(modifier: Modifier) = RoadSign(PreviewComposables.lambda1, modifier)

@Composable
fun FaceRoadSign(modifier: Modifier) = RoadSign(PreviewComposables.lambda2, modifier)

/** A blue square sign with the white 56 dp icon ([icon]: PreviewComposables' centred icon box) in its centre. */
@Composable
private fun RoadSign(icon: ComposableLambda, modifier: Modifier) {
    Box(modifier.size(88.dp).background(Color(0xFF1565C0), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
        icon.invoke(currentComposer, 0)
    }
}

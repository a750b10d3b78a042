/*
 * Renders either a cable-marking recognition panel or a book viewer, chosen by the caseIndex fixed
 * at construction, and is called like a composable function. The two string state holders are
 * shared with the caller: inputState backs the text field and is read when the button is clicked,
 * and resultState is handed to recognizeMarking and, when non-null, shown under the button. Cases
 * 0 and 1 draw the same panel, with or without a surface-coloured card, and any other index hands
 * both states to BookContent.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.field.CableMarkingParser
import app.field.HtmlViewFactory
import androidx.compose.foundation.contextmenu.ScreenPartLambdas
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import ru.prrsi.montazhnik.R

/**
 * caseIndex never changes after construction, so one instance always takes the same branch; the
 * states are the caller's own holders, so writes here are visible to the caller.
 */
class InstrumentScreenContent(
    private val inputState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val caseIndex: Int,
) {
    // The argument is the lazy item scope (0), the card's column scope (1) or the scaffold's inner padding (other).
    @Composable
    operator fun invoke(argument: Any) {
        // Example: caseIndex 2 or -1 both take the else branch, which requires the argument to be
        // a PaddingValues or the cast throws ClassCastException.
        when (caseIndex) {
            // The card fills the parent's width and uses the theme's surface colour as its
            // container colour.
            0 -> Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
            ) {
                RecognizeCardContent()
            }
            // Same panel with no card around it; as in case 0, the argument is not used.
            1 -> RecognizeCardContent()
            // The book viewer (BookContent) is the HTML kind, moved to BookScreen.kt.
            else -> BookContent(inputState, resultState, argument as PaddingValues)
        }
    }

    /**
     * Lays out the title, field, button and optional result from top to bottom with 12 dp padding;
     * it reads both states, so Compose redraws it when either changes.
     */
    @Composable
    private fun RecognizeCardContent() {
        Column(
            modifier = Modifier.padding(12f.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.ar_assistant_recognize_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(modifier = Modifier.height(6f.dp))
            // Each edit is written straight back to inputState, which triggers the next
            // recomposition; the label and placeholder come from prebuilt lambdas called with the
            // current composer.
            OutlinedTextField(
                value = inputState.value as String,
                onValueChange = { inputState.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { DefectCheckLambdas.lambda5.invoke(currentComposer, 0) },
                placeholder = { DefectCheckLambdas.lambda6.invoke(currentComposer, 0) },
            )
            Spacer(modifier = Modifier.height(6f.dp))
            // With no keys the first action is kept for the composable's lifetime; it is given the
            // state holders themselves, not their current values. RecognizeAction is the marking
            // check recognizeMarking (ScreenActionDispatcher kind 13), the typed text its seed.
            val parser = CableMarkingParser(LocalContext.current)
            // A null input reaches recognizeMarking as an empty string, and resultState is passed
            // as a MutableState<Any?>.
            Button(
                onClick = remember { { recognizeMarking(parser, inputState.value ?: "", resultState as MutableState<Any?>) } },
                modifier = Modifier.fillMaxWidth(),
            ) { ScreenPartLambdas(9).invoke(this, currentComposer, 0) }
            // The value is read once into a local so the null check smart-casts it; while it is
            // null, the panel ends at the button.
            val t = resultState.value
            if (t != null) {
                Spacer(modifier = Modifier.height(8f.dp))
                Text(
                    text = t,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

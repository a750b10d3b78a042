/*
 * Draws one of three screen bodies from a single function object: a document card with one action
 * button, a password gate with unlock, callback and text buttons, or a predictive screen with info
 * cards, a prediction result and a trend forecast card. Each public constructor packs its
 * arguments into the same seven slots of the private constructor and records in kind which body to
 * draw. invoke later casts those slots back according to kind. The inputState and toggleState pair
 * is handed to the click handlers built in each body and read back to draw the body. Slot meanings
 * differ per kind, so a constructor and its branch in invoke must change together.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gate.GateViewModel
import ru.prrsi.montazhnik.R
import viewmodel.DocumentViewModel
import viewmodel.PredictiveViewModel
import viewmodel.TrendForecast

/**
 * Shared content body for the document card, the gate screen and the predictive screen;
 * [kind] selects which of the three is rendered.
 */
class GateContent private constructor(
    val kind: Int,
    val host: Any?,
    val payload: Any?,
    val inputState: MutableState<*>,
    val toggleState: MutableState<*>,
    val firstState: Any?,
    val secondState: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Document-card constructor: the context goes into host and the view model into payload under
     * kind 0, while the four states keep their own slots.
     */
    constructor(
        context: Context,
        inputState: MutableState<*>,
        toggleState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        viewModel: DocumentViewModel,
    ) : this(0, context, viewModel, inputState, toggleState, firstState, secondState)

    /**
     * Predictive constructor: the view model goes into host and the extra state into payload,
     * which the else branch reads back as the trend state; kind is 2.
     */
    constructor(
        viewModel: PredictiveViewModel,
        inputState: MutableState<*>,
        toggleState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        payload: MutableState<*>,
    ) : this(2, viewModel, payload, inputState, toggleState, firstState, secondState)

    /**
     * Gate constructor: the unlock action goes into payload, and the two callbacks ride in
     * firstState and secondState, which for this kind hold functions rather than states; kind is
     * 1.
     */
    constructor(
        viewModel: GateViewModel,
        onUnlock: () -> Unit,
        onCallback: Function1<*, *>,
        onTextButton: () -> Unit,
        inputState: MutableState<*>,
        toggleState: MutableState<*>,
    ) : this(1, viewModel, onUnlock, inputState, toggleState, onCallback, onTextButton)

    /**
     * The first argument is a ColumnScope for kind 0 and PaddingValues for the other kinds, so the
     * caller must pass whichever the stored kind expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeOrPadding: Any?, composer: Any?, changed: Any?): Any {
        // kind is set only by the three public constructors: 0 is the document card, 1 the gate
        // screen, and any other value (2 in practice) the predictive screen. A cast below that
        // does not match what the constructor stored throws ClassCastException during composition.
        // The branches compose, so they run as a composable lambda on the composer passed in.
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val context = host as Context
                val viewModel = payload as DocumentViewModel
                val resultState = firstState as MutableState<*>
                val summaryState = secondState as MutableState<*>
                // The cast only checks that the caller passed a ColumnScope; the body builds its
                // own padded Column rather than drawing into that scope.
                scopeOrPadding as ColumnScope
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.doc_ks2_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.doc_ks2_body),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // Keyed on the context and view model, so the handler is rebuilt when either
                    // changes; the four states are captured at that build, so swapping a state
                    // object without changing a key keeps the old one in the handler.
                    val ks2Click = remember(context, viewModel) {
                        DocumentKs2Click(context, inputState, toggleState, resultState, summaryState, viewModel)
                    }
                    Button(
                        onClick = ks2Click,
                        modifier = Modifier.fillMaxWidth(),
                        content = DocumentScreenLambdas.ks2Button
                    )
                }
            }
            1 -> {
                val gateViewModel = host as GateViewModel
                val onUnlock = payload as () -> Unit
                val onCallback = firstState as Function1<*, *>
                val onTextButton = secondState as () -> Unit
                // The caller's padding is applied first and the 24 dp horizontal padding on top,
                // so the two add up at the sides.
                val padding = scopeOrPadding as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.gate_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.gate_subtitle),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(24.dp))
                    // inputState must hold a String and toggleState a Boolean, or the cast throws;
                    // for example "" with false draws an empty field with no error and no
                    // supporting text.
                    val password = inputState.value as String
                    val isError = toggleState.value as Boolean
                    // With no error the supporting text is null, so the field reserves no line
                    // below itself.
                    val supportingText = if (toggleState.value as Boolean) GateScreenLambdas.errorText else null
                    // remember has no keys here, so the handler is created once for this position
                    // and keeps the inputState and toggleState it first saw, even if later
                    // recompositions bring other state objects.
                    val onValueChange = remember {
                        PasswordInputChange(inputState, toggleState, 2) as (String) -> Unit
                    }
                    OutlinedTextField(
                        value = password,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = GateScreenLambdas.passwordLabel,
                        supportingText = supportingText,
                        isError = isError,
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp)
                    )
                    Spacer(Modifier.height(16.dp))
                    // Keyed on the view model and unlock action; the same input and error states
                    // are passed in, so the submit handler works on what the field shows.
                    val submitClick = remember(gateViewModel, onUnlock) {
                        androidx.compose.material3.internal.n_2(gateViewModel, onUnlock, inputState, toggleState, 9) as () -> Unit
                    }
                    Button(
                        onClick = submitClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = GateScreenLambdas.submitButton
                    )
                    Spacer(Modifier.height(12.dp))
                    // The outlined button's handler gets both the callback and the unlock action
                    // and is rebuilt when either of them changes.
                    val callbackClick = remember(onCallback, onUnlock) {
                        GateCallbackClick(onCallback, onUnlock, 2) as () -> Unit
                    }
                    OutlinedButton(
                        onClick = callbackClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = GateScreenLambdas.outlinedButton
                    )
                    Spacer(Modifier.height(20.dp))
                    // The text button takes the stored action as is, with no wrapper to remember.
                    TextButton(
                        onClick = onTextButton,
                        content = GateScreenLambdas.textButton
                    )
                }
            }
            else -> {
                val viewModel = host as PredictiveViewModel
                val resultShown = firstState as MutableState<*>
                val forecastState = secondState as MutableState<*>
                val trendState = payload as MutableState<*>
                val padding = scopeOrPadding as PaddingValues
                // The caller's padding is applied before verticalScroll, so scrolling stays inside
                // those insets, while the 20 dp padding comes after it and scrolls with the
                // content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp)
                ) {
                    // Three fixed info cards, each filled with title, body and value text from
                    // string resources.
                    PredictiveInfoCard(
                        stringResource(R.string.predictive_history_title),
                        stringResource(R.string.predictive_history_body),
                        stringResource(R.string.predictive_history_value)
                    )
                    Spacer(Modifier.height(12.dp))
                    PredictiveInfoCard(
                        stringResource(R.string.predictive_forecast_title),
                        stringResource(R.string.predictive_forecast_body),
                        stringResource(R.string.predictive_forecast_value)
                    )
                    Spacer(Modifier.height(12.dp))
                    PredictiveInfoCard(
                        stringResource(R.string.predictive_risk_title),
                        stringResource(R.string.predictive_risk_body),
                        stringResource(R.string.predictive_risk_value)
                    )
                    Spacer(Modifier.height(12.dp))
                    // The predict handler gets inputState, toggleState and resultShown, which in
                    // this branch are read back as the label, the probability and the show flag.
                    val predictClick = remember(viewModel) {
                        PredictClick(viewModel, inputState, toggleState, resultShown)
                    }
                    Button(
                        onClick = predictClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = PredictiveScreenLambdas.predictButton
                    )
                    // The result line appears only while resultShown holds true; any value other
                    // than a Boolean makes the cast throw.
                    if (resultShown.value as Boolean) {
                        // A null label falls back to the resource text for an unknown result.
                        val label = (inputState.value as String?) ?: stringResource(R.string.predictive_unknown)
                        // The probability may be any Number and is scaled to a percentage before
                        // formatting, for example 0.37 becomes 37.0 and an Int 1 becomes 100.0.
                        Text(
                            text = stringResource(
                                R.string.predictive_result,
                                label,
                                (toggleState.value as Number).toDouble() * 100.0
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    // This heading and the description below it are literal text in the code
                    // rather than string resources, so they do not change with the locale.
                    Text(
                        "Тренд потерь трассы",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Линейная регрессия по замерам OTDR: прогноз даты, когда потери превысят порог 2.0 дБ.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // The trend handler gets the forecast state, which this branch reads below,
                    // and the trend state that came in through payload.
                    val trendClick = remember(viewModel) {
                        TrendClick(viewModel, forecastState, trendState)
                    }
                    Button(
                        onClick = trendClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = PredictiveScreenLambdas.trendButton
                    )
                    // The card appears only while forecastState holds a non-null TrendForecast; a
                    // value of any other type makes the cast throw.
                    val forecast = forecastState.value as TrendForecast?
                    if (forecast != null) {
                        Spacer(Modifier.height(12.dp))
                        // Risk level 1 is tinted amber, 2 uses the error container, anything else a faded primary container
                        val containerColor = when (forecast.riskLevel) {
                            1 -> Color(0x33F9A825)
                            2 -> MaterialTheme.colorScheme.errorContainer
                            else -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
                        }
                        // Full-width rounded card in the chosen risk color; its body is a
                        // remembered composable lambda built from the forecast and the view model.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(14.dp),
                            colors = CardDefaults.cardColors(containerColor = containerColor),
                            content = rememberComposableLambda(
                                -1634826319,
                                true,
                                androidx.compose.foundation.contextmenu.i_2(16, forecast, viewModel)
                            ) as @Composable ColumnScope.() -> Unit
                        )
                    }
                }
            }
        }
        }
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(composer as androidx.compose.runtime.Composer, changed as Int)
        // The function type returns Any, so invoke returns Unit once the content has been
        // composed.
        return Unit
    }
}

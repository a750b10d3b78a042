package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.AppStarter
import app.field.LossTrend
import ru.prrsi.montazhnik.R

/**
 * Body of the "Прогноз рисков" screen, as GateContent kind 2 draws it: history, forecast and risk
 * cards; Predict ([SignalStatusUpdater] default kind) puts the forecast date into [errorMessage],
 * the risk fraction into [value] and sets [detailsVisible]; Trend ([CableStateAction] kind 4) puts
 * the OTDR loss trend into [dashboard] and sets [isLoading], and the trend card is tinted by its risk.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenContent(
    padding: PaddingValues,
    client: AppStarter,
    dashboard: MutableState<LossTrend?>,
    value: MutableState<Double>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    detailsVisible: MutableState<Boolean>
) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp)) {
        PredictiveCard(stringResource(R.string.predictive_history_title), stringResource(R.string.predictive_history_body), stringResource(R.string.predictive_history_value))
        Spacer(Modifier.height(12.dp))
        PredictiveCard(stringResource(R.string.predictive_forecast_title), stringResource(R.string.predictive_forecast_body), stringResource(R.string.predictive_forecast_value))
        Spacer(Modifier.height(12.dp))
        PredictiveCard(stringResource(R.string.predictive_risk_title), stringResource(R.string.predictive_risk_body), stringResource(R.string.predictive_risk_value))
        Spacer(Modifier.height(12.dp))
        val predictClick = remember(client) { SignalStatusUpdater(client, errorMessage, value, detailsVisible) }
        Button(onClick = { predictClick.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.predictive_button)) }
        // The fraction is shown as a percent, so 0.36 reads 36.0.
        if (detailsVisible.value) {
            Text(
                stringResource(R.string.predictive_result, errorMessage.value ?: stringResource(R.string.predictive_unknown), value.value * 100.0),
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.height(20.dp))
        Text("Тренд потерь трассы", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(4.dp))
        Text(
            "Линейная регрессия по замерам OTDR: прогноз даты, когда потери превысят порог 2.0 дБ.",
            color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(8.dp))
        val trendClick = remember(client) { CableStateAction(client, dashboard as MutableState<Any?>, isLoading as MutableState<Any?>) }
        Button(onClick = { trendClick.invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Рассчитать тренд") }
        val trend = dashboard.value
        if (trend != null) {
            Spacer(Modifier.height(12.dp))
            // Risk 1 is tinted amber, 2 uses the error container, anything else a faded primary container.
            val containerColor = when (trend.risk) {
                1 -> Color(0x33F9A825)
                2 -> MaterialTheme.colorScheme.errorContainer
                else -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
            }
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = containerColor)) {
                Column(Modifier.padding(16.dp)) {
                    Text("Потери сейчас: %.2f дБ".format(trend.currentLossDb), fontWeight = FontWeight.SemiBold)
                    Text("Рост: %.4f дБ/сут".format(trend.slopeDbPerDay))
                    Text(if (trend.predictedExceedDateMs != null) "Порог 2.0 дБ через ${trend.daysToExceed} дн." else "Порог 2.0 дБ не прогнозируется")
                    Text("Риск: " + listOf("низкий", "средний", "высокий")[trend.risk.coerceIn(0, 2)])
                }
            }
        }
    }
}

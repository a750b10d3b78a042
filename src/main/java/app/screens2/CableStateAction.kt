/*
 * A single callable that writes two Compose states, with kind choosing the branch: 0 turns the
 * typed cross name in state into a hint in message, 1 to 3 set a true or false flag, and any other
 * kind (4 through the secondary constructor) fits a line to five sample loss readings and stores
 * the LossTrend.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.field.AppStarter
import app.field.LossMeasurement
import app.field.LossTrend
import java.util.Locale

public class CableStateAction(
    public val state: MutableState<Any?>,
    public val message: MutableState<Any?>,
    private val kind: Int
) : () -> Any {

    public constructor(
        appStarter: AppStarter,
        state: MutableState<Any?>,
        message: MutableState<Any?>
    ) : this(state, message, 4)

    public override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                // The name is trimmed and uppercased with Locale.ROOT, so the Cyrillic and Latin
                // markers match whatever the device locale is; a blank name sets the hint to null.
                message.value =
                    (state.value as String).trim().toString().uppercase(java.util.Locale.ROOT).let { crossName ->
                        if (crossName.isBlank()) {
                            null
                        } else {
                            // Подсказка по марке кросса
                            when {
                                crossName.contains("ШКОД") || crossName.contains("ШКУД") ->
                                    "Кросс-шкаф распределительный — проверьте маркировку волокон и запас кабеля."
                                crossName.contains("РП") || crossName.contains("РШ") ->
                                    "Распределительное устройство — фиксируйте пересечение с направлением прокладки."
                                crossName.contains("570") || crossName.contains("563") || crossName.contains("ONU") ->
                                    "Кросс абонентского доступа — сверьте порт и оптическую розетку."
                                crossName.contains("КРОСС") || crossName.contains("ODF") || crossName.contains("CROSS") ->
                                    "Оптический кросс (ODF) — подтвердите схему сварки, занесите потери."
                                else -> "Марка не распознана. Примеры: КРОСС-570, ШКОД-1, РП-2, ODF-12."
                            }
                        }
                    }
            }
            // Kinds 1 and 3 both set the flag to true and differ only in leaving an empty string
            // or null in message.
            1 -> {
                state.value = true
                message.value = ""
            }
            2 -> {
                state.value = false
                message.value = null
            }
            3 -> {
                state.value = true
                message.value = null
            }
            else -> {
                val nowMs = System.currentTimeMillis()
                // Серия из пяти замеров с шагом 30 дней
                val measurements = buildList {
                    // Readings rise 0.12 dB per step, from 0.8 dB 120 days ago to 1.28 dB now.
                    repeat(5) { i -> add(LossMeasurement(i * 0.12 + 0.8, nowMs - (4 - i) * 30L * 24 * 60 * 60 * 1000)) }
                }
                // The least-squares fit takes timestamps in ms as x and loss in dB as y; it needs
                // at least two readings at different times, otherwise the trend is null.
                val trend = if (measurements.size < 2) {
                    null
                } else {
                    val sorted = measurements.sortedBy { it.timestampMs }
                    val n = sorted.size.toDouble()
                    val sumX = sorted.sumOf { it.timestampMs.toDouble() }
                    val sumY = sorted.sumOf { it.lossDb }
                    val sumXY = sorted.sumOf { it.timestampMs.toDouble() * it.lossDb }
                    val sumX2 = sorted.sumOf { it.timestampMs.toDouble() * it.timestampMs.toDouble() }
                    val denominator = sumX2 * n - sumX * sumX
                    if (denominator == 0.0) {
                        null
                    } else {
                        val slopeDbPerMs = (sumXY * n - sumX * sumY) / denominator
                        val trendDbPerDay = slopeDbPerMs * 86_400_000.0
                        val currentLossDb = sorted.last().lossDb
                        val currentMs = System.currentTimeMillis()
                        val predictedFailureMs =
                            if (slopeDbPerMs > 0.0) {
                                // Solves intercept plus slope times t equal to 2.0 dB; for the
                                // sample data the line gains 0.004 dB a day, so from 1.28 dB it
                                // reaches 2.0 about 180 days after now.
                                val failureMs = (2.0 - (sumY - sumX * slopeDbPerMs) / n) / slopeDbPerMs
                                // A crossing already in the past counts as no prediction, and the
                                // day count then becomes Int.MAX_VALUE.
                                if (failureMs > currentMs) failureMs.toLong() else null
                            } else null
                        val predictedFailureDays =
                            if (predictedFailureMs != null) {
                                ((predictedFailureMs - currentMs) / 86_400_000.0).toInt().coerceAtLeast(0)
                            } else Int.MAX_VALUE

                        val severity =
                            if (currentLossDb >= 2.0 || trendDbPerDay >= 0.01 || predictedFailureDays <= 90) {
                                2
                            } else if (trendDbPerDay >= 0.003 || predictedFailureDays <= 365) {
                                1
                            } else {
                                0
                            }
                        LossTrend(currentLossDb, trendDbPerDay, predictedFailureMs, predictedFailureDays, severity)
                    }
                }
                state.value = trend
                message.value = true
            }
        }
        return Unit
    }

}

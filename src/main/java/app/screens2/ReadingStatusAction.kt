/*
 * When invoked as a no-argument function, writes one fixed Russian status message into
 * statusState, chosen by caseIndex. Cases 1 and 2 and the default report hard-coded measurement
 * values. Case 3 signs a reading payload with the model's signer, verifies it and reports the
 * outcome, and it is the only case that uses the model.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import android.util.Log
import calc.MeasurementCalculator as InstrumentViewModel

class ReadingStatusAction(
    private val model: InstrumentViewModel,
    private val statusState: MutableState<String>,
    private val caseIndex: Int,
) :
    () -> Unit {
    override fun invoke() {
        // Any index outside 0–3 takes the else branch; String.format uses the default locale, so
        // DAR 1.1 may print as "1.10" or "1,10".
        when (caseIndex) {
            0 -> statusState.value = "Проверено только 2/3 касаний. НД не закроется."
            1 -> {
                val dar = 1.1
                statusState.value =
                    String.format(
                        "Кривая абсорбции плоская (DAR=%.2f<1.25) — увлажнение! Блокирую НД",
                        dar,
                    )
            }
            2 -> {
                val deltaT = 45.0
                statusState.value = String.format("ΔT=%.1f°C > 30°C! Протянуть соединение", deltaT)
            }
            3 -> {
                val signer = model.signer
                // The payload ends with the current epoch milliseconds, so each call signs
                // different bytes.
                val payload = "Riso|320.0|Тестов|${System.currentTimeMillis()}"
                // A failed sign is logged and becomes an empty string, which the emptiness check
                // below turns into the failure message.
                val signature =
                    try {
                        signer.sign(payload.toByteArray())
                    } catch (e: Exception) {
                        Log.w("InstrumentIntegration", "signReading failed: " + e.message)
                        ""
                    }
                statusState.value =
                    if (signature.isNotEmpty()) {
                        try {
                            // Only a non-null result counts as verified; null and any exception
                            // both give the same failure text.
                            if (signer.verifyAndUnwrap(signature) != null) {
                                "Подпись ECDSA подтверждена (Тестов, Riso 320)"
                            } else {
                                "Подпись не прошла проверку!"
                            }
                        } catch (e: Exception) {
                            Log.w("InstrumentIntegration", "verifyReading failed: " + e.message)
                            "Подпись не прошла проверку!"
                        }
                    } else {
                        "Подпись не прошла проверку!"
                    }
            }
            else -> statusState.value = "Переход 20.0 мкОм > 15 — перегрев, требуют протяжки"
        }
    }
}

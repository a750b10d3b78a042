package calc

import androidx.compose.runtime.MutableState
import app.field.ContentSigner
import app.screens2.ReadingStatusAction

/**
 * The electrical screen's checks (insulation, voltage drop, arc, heating). Their texts come from
 * StatusTextAction on the code's fixed demo inputs, so the calculator holds nothing yet.
 */
class ElectricalCalculator

/** The electricity meter card's reader. No meter is wired to the app, so nothing is read. */
class MeterCalculator {
    fun read(): String = "Счётчик не подключён — показания не сняты."
}

/**
 * The instrument measurements (megger, voltage indicator, micro-ohmmeter, thermal imager, signs):
 * each card's reading goes through ReadingStatusAction; [signer] signs and verifies a reading.
 */
class MeasurementCalculator {
    val signer = ContentSigner()

    /** Puts the verdict of card [systemIndex] (0 signs, 1 megger, 2 indicator, 3 micro-ohm, 4 thermal) in [state]. */
    fun GetInstrument(systemIndex: Int, state: MutableState<String?>) {
        val case = when (systemIndex) {
            0 -> 3
            1 -> 1
            2 -> 0
            4 -> 2
            else -> 4
        }
        @Suppress("UNCHECKED_CAST")
        ReadingStatusAction(this, state as MutableState<String>, case)()
    }
}

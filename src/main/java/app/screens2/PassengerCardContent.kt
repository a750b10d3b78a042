/*
 * Draws the van diagram inside a column. On each invocation it resolves a severity for five
 * vehicle systems from the status lines and hands them, with the fire level, to drawCarDiagram.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.diagnostics.StatusLine

/** The van diagram of the passenger view; [spacing] is drawCarDiagram's fire level (the danger pulse). */
class PassengerCardContent(
    private val items: ArrayList<StatusLine>,
    private val english: Boolean,
    private val spacing: Float
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Each section name is chosen by the english flag, so the lookups only match when the
        // status lines use the same language.
        val engineStatus = findSeverity(if (english) "Engine" else "Двигатель", items)
        val oilStatus = findSeverity(if (english) "Oil" else "Масло", items)
        val fuelStatus = findSeverity(if (english) "Fuel" else "Топливо", items)
        val electricityStatus = findSeverity(if (english) "Electric" else "Электрика", items)
        val brakeStatus = findSeverity(if (english) "Brakes" else "Тормоза", items)

        drawCarDiagram(
            engineLevel = engineStatus,
            oilLevel = oilStatus,
            fuelLevel = fuelStatus,
            electricLevel = electricityStatus,
            brakeLevel = brakeStatus,
            fireLevel = spacing,
            english = english
        )
    }
}

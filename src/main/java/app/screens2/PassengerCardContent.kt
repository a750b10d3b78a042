package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class PassengerCardContent(
    private val items: ArrayList<CarStatusItem>,
    private val english: Boolean,
    private val spacing: Dp
) {
    /**
     * A ColumnScope extension operator, so an instance is called like content() inside a Column
     * body.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Lookup keys follow the language flag, so item labels must be in that same language, e.g.
        // "Oil" versus "Масло".
        val engineStatus = items.findSeverity(if (english) "Engine" else "Двигатель")
        val oilStatus = items.findSeverity(if (english) "Oil" else "Масло")
        val fuelStatus = items.findSeverity(if (english) "Fuel" else "Топливо")
        val electricityStatus = items.findSeverity(if (english) "Electric" else "Электрика")
        val brakeStatus = items.findSeverity(if (english) "Brakes" else "Тормоза")

        CarDiagram(
            engineStatus = engineStatus,
            oilStatus = oilStatus,
            fuelStatus = fuelStatus,
            electricityStatus = electricityStatus,
            brakeStatus = brakeStatus,
            spacing = spacing,
            english = english
        )
    }
}

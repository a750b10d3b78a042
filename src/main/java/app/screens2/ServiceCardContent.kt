/*
 * Draws the body of a maintenance card from a callable class. It is built with a report, a text
 * colour and a due flag, then invoked to draw a title row with a status chip and two lines for
 * distance and days until service. The due flag alone chooses the chip text and its ok state,
 * independent of the report values. A missing distance or day count is shown as a dash inside the
 * localized string.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.maintenance.DegradationReport
import ru.prrsi.montazhnik.R

/** Тело карточки ТО. */
class ServiceCardContent(
    val info: DegradationReport,
    val contentColor: Color,
    val due: Boolean
) {
    /**
     * Declaring invoke as an operator lets a caller draw the content by calling the instance like
     * a function with a ColumnScope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope)
    {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // Заголовок
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Text(
                    text = stringResource(id = R.string.maint_predict_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = contentColor,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer pushes the status chip to the row's far end. weight is
                // available here because the call sits inside a Row.
                Spacer(modifier = Modifier.weight(1f))
                // Чип статуса
                val chipText = if (due) stringResource(id = R.string.maint_due)
                else stringResource(id = R.string.maint_ok)
                // ok is the negation of due. A due service gets the due text with ok false;
                // otherwise the chip gets the OK text with ok true.
                StatusPill(text = chipText, ok = !due)
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Пробег до ТО
            val kmText = info.serviceInKm?.let { "$it км" } ?: "—"
            // A null serviceInKm shows a dash instead of a number, so an unknown distance never
            // looks like zero. For example, 1200 becomes "1200 км" before it is put into the
            // string resource.
            Text(
                text = stringResource(id = R.string.maint_km_to_service, kmText),
                color = contentColor,
                style = MaterialTheme.typography.bodyMedium
            )

            // Дней до ТО
            val daysText = info.serviceInDays?.let { "$it дн." } ?: "—"
            // Days follow the same null rule as kilometres: null gives a dash, and 30 becomes "30
            // дн." before it is formatted into the string resource.
            Text(
                text = stringResource(id = R.string.maint_days_to_service, daysText),
                color = contentColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

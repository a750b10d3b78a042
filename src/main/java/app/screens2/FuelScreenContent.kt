/*
 * Draws the fuel entry screen with Jetpack Compose from the state held in the ServiceViewModel.
 * The outer branch lays out a scrollable column inside the scaffold padding and stacks two cards.
 * The first card builds a second FuelScreenContent with kind 0 to draw the entry form; the second
 * card draws MileageCardContent, tinted when the mileage state warns. The form reads odometer,
 * liters, price, coordinates, message and pendingCount from the view model. Text edits go back
 * through the view model's change handlers, and the submit button calls viewModel.submit.
 */
package app.screens2

import android.content.Context
import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R
import app.defect.ui.ServiceViewModel
import java.util.Locale

// kind 0 draws the fuel entry card's contents; any other kind draws the screen body inside the scaffold padding.
// A plain class with a composable invoke (a composable function type can't be a supertype here).
class FuelScreenContent(
    val viewModel: ServiceViewModel,
    val context: Context,
    val kind: Int,
) {
    /**
     * The argument is read only when kind is not 0, and then it must be the scaffold's
     * PaddingValues. The kind 0 branch ignores it, so the outer branch passes Unit when it nests
     * the form.
     */
    @Composable
    operator fun invoke(
        p1: Any,
    ) {
        // Only the exact value 0 picks the form contents; any other integer, such as 1 or -1,
        // falls through to the screen body.
        when (kind) {
            // This branch adds no background, shape or scrolling of its own, so it relies on the
            // enclosing Card and scrolling Column from the other branch.
            0 -> {
                // The 16dp padding sits inside the card edge. The children appear in a fixed
                // order: title, subtitle, the odometer, liters and price fields, the GPS row, the
                // scan button, the submit button, and then two optional status lines. The GPS row
                // gives its text weight 1 so the location button keeps its own width at the right
                // edge. The scan button builds a fresh FuelScanAction with kind 0 on each click
                // and invokes it.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Text(
                            text = stringResource(R.string.fuel_card_title),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.fuel_card_subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        OutlinedTextField(
                            value = viewModel.odometer.value,
                            onValueChange = viewModel::onOdometerChange,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                            label = { ScreenComposables2.lambda3.invoke(currentComposer, 0) },
                            singleLine = true,
                        )
                        OutlinedTextField(
                            value = viewModel.liters.value,
                            onValueChange = viewModel::onLitersChange,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                            label = { ScreenComposables2.lambda4.invoke(currentComposer, 0) },
                            singleLine = true,
                        )
                        OutlinedTextField(
                            value = viewModel.price.value,
                            onValueChange = viewModel::onPriceChange,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                            label = { ScreenComposables2.lambda5.invoke(currentComposer, 0) },
                            singleLine = true,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Icon(
                                    imageVector = Icons.Filled.LocationOn,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                                Spacer(modifier = Modifier.padding(4.dp))
                                val latitude = viewModel.latitude.value
                                // Longitude is only read once a latitude is known.
                                val longitude = if (latitude != null) viewModel.longitude.value else null
                                val coordinates =
                                    if (latitude != null && longitude != null) {
                                        // Locale.US keeps a dot as the decimal separator whatever
                                        // the device locale is. For example, latitude 12.3 and
                                        // longitude 45.678901 become "12.30000, 45.67890". If
                                        // either value is null, the fixed fallback text is used
                                        // instead, and the result fills the fuel_gps_format
                                        // resource.
                                        String.format(Locale.US, "%.5f, %.5f", latitude, longitude)
                                    } else {
                                        "нет координат"
                                    }
                                Text(
                                    text = stringResource(R.string.fuel_gps_format, coordinates),
                                    modifier = Modifier.weight(1.0f),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                OutlinedButton(
                                    onClick = b_2(18, viewModel, context) as () -> Unit,
                                    content = { ScreenComposables2.lambda6.invoke(this, currentComposer, 0) },
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        OutlinedButton(
                            onClick = { FuelScanAction(viewModel, 0).invoke() },
                            modifier = Modifier.fillMaxWidth(),
                            content = { ScreenComposables2.lambda7.invoke(this, currentComposer, 0) },
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Button(
                            onClick = viewModel::submit,
                            modifier = Modifier.fillMaxWidth(),
                            content = { ScreenComposables2.lambda8.invoke(this, currentComposer, 0) },
                        )
                        if (viewModel.message.value.length > 0) {
                            // The spacer sits inside the check, so no 8dp gap is left behind while
                            // the message is empty.
                            Spacer(modifier = Modifier.height(8.dp))
                            // The message is drawn in the primary colour, unlike the subtitle and
                            // the pending line, which use onSurfaceVariant.
                            Text(
                                text = viewModel.message.value,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        if (viewModel.pendingCount.value > 0) {
                            // Only a positive count shows this line; a count of zero or below
                            // hides both the spacer and the text.
                            Spacer(modifier = Modifier.height(4.dp))
                            // The count is passed as the format argument of fuel_pending_count, so
                            // the resource decides how the number is worded.
                            Text(
                                text = stringResource(R.string.fuel_pending_count, viewModel.pendingCount.value),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    },
                )
            }
            else -> {
                // The cast throws a ClassCastException if a caller passes anything other than
                // PaddingValues with a nonzero kind.
                val paddingValues = p1 as PaddingValues
                // Modifier order matters here. The scaffold padding is applied before
                // verticalScroll, so the scroll viewport stays clear of the bars. The 16dp padding
                // comes after the scroll, so it becomes part of the scrolled content and moves
                // with it. The inner Card creates a new kind 0 instance on every composition of
                // its content and passes Unit, which that branch ignores.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors =
                                CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surface,
                                ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                            content = { FuelScreenContent(viewModel, context, 0).invoke(Unit) },
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        val backgroundColor =
                            if (viewModel.getMileageState().isWarning()) {
                                // getMileageState() is called during composition, so the tint is
                                // recomputed whenever this column recomposes. A warning state uses
                                // errorContainer at 35% alpha, which lets the surface behind the
                                // card show through.
                                MaterialTheme.colorScheme.errorContainer
                                    .copy(alpha = 0.35f)
                            } else {
                                // Without a warning, the mileage card uses the same surface colour
                                // as the fuel card above it, so the two cards look alike.
                                MaterialTheme.colorScheme.surface
                            }
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors =
                                CardDefaults.cardColors(
                                    containerColor = backgroundColor,
                                ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                            content = { MileageCardContent(viewModel) },
                        )
                    },
                )
            }
        }
    }
}

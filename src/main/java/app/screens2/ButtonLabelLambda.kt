/*
 * Renders a button label chosen by a fixed integer kind, as Material3 Text with a string resource
 * read through stringResource. The class implements Function3 of RowScope, Composer and the
 * changed-flags Int, so an instance can stand where compiled code expects a button's row content.
 * invoke forwards all three arguments unchanged to the stored composable body through the
 * ComposableLambda runtime type. Since kind is a constructor value, each instance always produces
 * the same resource, looked up again at each composition.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R

/**
 * Подпись кнопки (`Button`, `OutlinedButton`, `TextButton`), выбираемая по номеру [kind].
 */
class ButtonLabelLambda(val kind: Int) : Function3<
        androidx.compose.foundation.layout.RowScope,
        androidx.compose.runtime.Composer,
        Int,
        Unit> {
    // Composable-тело; снаружи вызывается с явным Composer через представление Function3.
    private val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        when (kind) {
            // Kinds 0 through 17 each pick one string resource; for example kind 0 shows the
            // tethered_raise_btn label and kind 4 the thermal_calc_btn label.
            0 -> androidx.compose.material3.Text(stringResource(R.string.tethered_raise_btn))
            1 -> androidx.compose.material3.Text(stringResource(R.string.tethered_lower_btn))
            2 -> androidx.compose.material3.Text(stringResource(R.string.tethered_inspect_btn))
            3 -> androidx.compose.material3.Text(stringResource(R.string.thermal_load_btn))
            4 -> androidx.compose.material3.Text(stringResource(R.string.thermal_calc_btn))
            5 -> androidx.compose.material3.Text(stringResource(R.string.trial_activate))
            6 -> androidx.compose.material3.Text(stringResource(R.string.wh_at_colleagues))
            7 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_income_btn))
            8 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_expense_btn))
            9 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_transfer_btn))
            10 -> androidx.compose.material3.Text(stringResource(R.string.wh_warranty_btn))
            11 -> androidx.compose.material3.Text(stringResource(R.string.wh_to_bag))
            // The movement OK resource is shared by kinds 12, 14 and 17, and the cancel resource
            // by kinds 13 and 15, so these kinds render the same text.
            12 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_ok))
            13 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_cancel))
            14 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_ok))
            15 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_cancel))
            16 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_sync_btn))
            // Any kind past this branch, such as 18 or -1, reaches the else case below and shows
            // the movement cancel label.
            17 -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_ok))
            else -> androidx.compose.material3.Text(stringResource(R.string.warehouse_movement_cancel))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // The compiled content is a ComposableLambda, which is also a Function2, so a cast to
        // Function3 fails Kotlin's arity check; it is called through the ComposableLambda type.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}

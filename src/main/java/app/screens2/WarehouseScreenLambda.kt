/*
 * Supplies the fixed labels and icons of the warehouse screens as one function object that an
 * integer kind selects. A caller that treats it as a composable lambda calls invoke with the
 * current Composer and change flags. invoke wraps Content in a composable lambda, runs it with
 * those two arguments and returns Unit. Content picks one branch by kind and emits a single Text
 * or Icon, reading each string through stringResource so it follows the current locale. The object
 * holds no state besides kind.
 */
package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R

/**
 * Each kind from 0 to 27 draws one fixed label or icon and returns Unit. (The decompiled else
 * branch, NavController's own saved-state code that no caller selects, is left out.)
 */
class WarehouseScreenLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 24 routes here, and the helper emits the same single Text that an inline branch of
     * Content would.
     */
    @Composable private fun renderWhomPlaceholder() {
        Text(stringResource(R.string.wh_mv_whom_ph))
    }

    /**
     * renderWhenText and renderWhenLabel have identical bodies, so kinds 19, 25 and 26 all show
     * the wh_mv_when string.
     */
    @Composable private fun renderWhenText() {
        Text(stringResource(R.string.wh_mv_when))
    }

    @Composable private fun renderWhenLabel() {
        Text(stringResource(R.string.wh_mv_when))
    }

    /** Called as a compiled composable lambda: p1 is the Composer, p2 the changed flags. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        // The cast reinterprets the composable lambda as a function that takes the Composer and
        // flags explicitly, so p1 and p2 can be handed straight to it. If p1 is not a Composer or
        // p2 is not an Int, the casts throw ClassCastException.
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        // Unit is returned for every kind, matching what a composable lambda yields.
        return Unit
    }

    @Composable private fun Content() {
        // This when has no else branch, so a kind outside 0 to 27 emits nothing while invoke still
        // returns Unit.
        when (kind) {
            0 -> {
                // The auto-mirrored back arrow flips direction under right-to-left layouts, and
                // accessibility services read its content description aloud.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_nav))
            }
            1 -> {
                Text(stringResource(R.string.warehouse_add_item_title))
            }
            2 -> {
                Text(stringResource(R.string.wh_mv_from))
            }
            3 -> {
                Text(text = stringResource(R.string.warehouse_add_item_name))
            }
            4 -> {
                Text(text = stringResource(R.string.warehouse_add_item_unit))
            }
            5 -> {
                // Unlike the search icon of kind 17, this Add icon carries its own content
                // description for accessibility services.
                Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(R.string.warehouse_add_item_cd))
            }
            6 -> {
                Text(text = stringResource(R.string.warehouse_add_item_unit_hint))
            }
            7 -> {
                Text(text = stringResource(R.string.warehouse_add_item_category))
            }
            8 -> {
                Text(text = stringResource(R.string.warehouse_add_item_quantity))
            }
            9 -> {
                Text(text = stringResource(R.string.wh_warranty_title))
            }
            10 -> {
                Text(text = stringResource(R.string.wh_warranty_date_label))
            }
            11 -> {
                Text(text = stringResource(R.string.wh_mv_from_ph))
            }
            12 -> {
                Text(text = stringResource(R.string.wh_warranty_date_hint))
            }
            13 -> {
                Text(text = stringResource(R.string.wh_warranty_months_label))
            }
            14 -> {
                Text(text = stringResource(R.string.wh_warranty_ext_months_label))
            }
            15 -> {
                Text(text = stringResource(R.string.warehouse_search_placeholder))
            }
            16 -> {
                Text(text = stringResource(R.string.wh_warranty_ext_condition_label))
            }
            17 -> {
                // The search icon is decorative, so contentDescription is null and accessibility
                // services skip it. Its tint follows the theme's onSurfaceVariant colour.
                Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            18 -> {
                Text(text = stringResource(R.string.warehouse_movement_quantity_label))
            }
            19 -> {
                Text(text = stringResource(R.string.wh_mv_when))
            }
            20 -> {
                Text(text = stringResource(R.string.warehouse_movement_quantity_hint))
            }
            21 -> {
                Text(text = stringResource(R.string.wh_mv_to))
            }
            22 -> {
                Text(text = stringResource(R.string.wh_mv_to_ph))
            }
            23 -> {
                Text(text = stringResource(R.string.wh_mv_whom))
            }
            24 -> {
                renderWhomPlaceholder()
            }
            25 -> {
                renderWhenText()
            }
            26 -> {
                renderWhenLabel()
            }
            27 -> {
                Text(stringResource(R.string.card_warehouse_title))
            }
        }
    }
}

/*
 * Selects one of many composable content lambdas by a fixed integer and runs it straight away with
 * the three arguments it was invoked with. Each branch passes its body through one of four private
 * helpers that fix the lambda's receiver or parameter type (row, column, lazy item or padding) and
 * return it as Any. The caller must pass a matching scope or PaddingValues first, a Composer
 * second and an Int of change flags third. Indices 0 to 28 have their own content, and any other
 * value gets the photo-picking row.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * Composable content lambdas of several screens, chosen by [screenIndex].
 */
class ScreenComposableLambda(val screenIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The first argument must suit the selected branch: a RowScope, ColumnScope or LazyItemScope
     * receiver, or PaddingValues for padding content. A second argument that is not a Composer, or
     * a third that is not an Int, makes the casts below throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Nothing is drawn here; the when only picks a lambda value, and it runs later through the
        // cast call.
        val content: Any = when (screenIndex) {
            // Row content takes the caller's RowScope as receiver, so Icon, Spacer and Text are
            // laid out left to right in that row.
            0 -> rowContent {
                Text(stringResource(R.string.elec_drop_check))
            }
            1 -> rowContent {
                Text(stringResource(R.string.elec_triangle_check))
            }
            2 -> rowContent {
                Text(stringResource(R.string.elec_meter_read_btn))
            }
            3 -> rowContent {
                Text(stringResource(R.string.elec_arc_check))
            }
            4 -> rowContent {
                // The icon has no content description, and the leading space in the literal is the
                // only gap before the text.
                Icon(Icons.Filled.Fingerprint, null)
                Text(" OK")
            }
            5 -> rowContent {
                Text(stringResource(R.string.ft_ocr_test))
            }
            6 -> rowContent {
                Text(stringResource(R.string.fuel_get_coords))
            }
            7 -> rowContent {
                Text(stringResource(R.string.fuel_scan_qr))
            }
            8 -> rowContent {
                Text(stringResource(R.string.fuel_submit))
            }
            9 -> rowContent {
                Text(stringResource(R.string.fuel_mark_maintenance))
            }
            10 -> rowContent {
                Text(stringResource(R.string.gate_enter))
            }
            11 -> rowContent {
                // The 18 dp icon and 8 dp spacer give a fixed icon-to-label gap, unlike index 4,
                // which relies on a space in the text.
                Icon(Icons.Filled.Fingerprint, null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.gate_biometric))
            }
            12 -> rowContent {
                Text(stringResource(R.string.common_exit_app))
            }
            13 -> rowContent {
                Text(stringResource(R.string.gis_nav_button))
            }
            14 -> paddingContent { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp)
                ) {
                    // The column's modifiers apply in order: innerPadding comes before
                    // verticalScroll so the scrolling area stays inside the insets, and the 20 dp
                    // padding comes after it so the margin scrolls along with the cards.
                    WavelengthCard(
                        title = stringResource(R.string.calc_gpon_down),
                        body = stringResource(R.string.calc_gpon_down_body)
                    )
                    // Each 12 dp spacer separates two cards, so the four cards have three gaps
                    // between them.
                    Spacer(Modifier.height(12.dp))
                    WavelengthCard(
                        title = stringResource(R.string.calc_gpon_up),
                        body = stringResource(R.string.calc_gpon_up_body)
                    )
                    Spacer(Modifier.height(12.dp))
                    WavelengthCard(
                        title = stringResource(R.string.calc_gpon_video),
                        body = stringResource(R.string.calc_gpon_video_body)
                    )
                    Spacer(Modifier.height(12.dp))
                    WavelengthCard(
                        title = stringResource(R.string.calc_gpon_note_title),
                        body = stringResource(R.string.calc_gpon_note)
                    )
                }
            }
            15 -> rowContent {
                Text(stringResource(R.string.hw_bench_btn))
            }
            16 -> rowContent {
                // This label is drawn bold in the theme's error colour, while the other row labels
                // use default text styling.
                Text(
                    text = stringResource(R.string.home_exit_confirm),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold
                )
            }
            17 -> rowContent {
                Text(stringResource(R.string.action_cancel))
            }
            18 -> rowContent {
                Text(stringResource(R.string.integrity_reinstall))
            }
            19 -> rowContent {
                Text(stringResource(R.string.job_stack_take_all_btn))
            }
            // Item content needs a LazyItemScope receiver, so this index only fits a caller that
            // supplies one, such as a lazy list item.
            20 -> itemContent {
                JobStackHeader()
            }
            21 -> rowContent {
                Text(stringResource(R.string.job_stack_take), fontWeight = FontWeight.Bold)
            }
            // The first argument must be a ColumnScope. The inner Column fills the width with 24
            // dp padding and centres the icon and the text horizontally.
            22 -> columnContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 36 dp icon is tinted with onSurfaceVariant and has a null description,
                    // so the text below carries the meaning.
                    Icon(
                        Icons.Filled.Work,
                        null,
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.job_stack_empty),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            23 -> rowContent {
                // This is the only icon here with a content description, and it reuses the same
                // string as the visible label.
                Icon(Icons.Filled.Backspace, contentDescription = stringResource(R.string.lock_back), modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.lock_back))
            }
            24 -> rowContent {
                Text(stringResource(R.string.lock_change_pin))
            }
            25 -> rowContent {
                // Index 25 shows the same exit string as index 12, but adds an 18 dp icon and a 4
                // dp spacer in front of it.
                Icon(Icons.Filled.ExitToApp, null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.common_exit_app))
            }
            26 -> itemContent {
                Text(
                    text = stringResource(R.string.manual_guide_intro),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The 10 dp spacer is part of the same item, so it follows the intro text within
                // that item's bounds.
                Spacer(Modifier.height(10.dp))
            }
            // Padding content receives PaddingValues as a parameter, not as a receiver.
            // innerPadding is applied first and 16 dp is added inside it, so for example a 56 dp
            // top inset gives 72 dp above the text.
            27 -> paddingContent { innerPadding ->
                Text(
                    text = stringResource(R.string.reference_section_not_found),
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(16.dp)
                )
            }
            // This shows the same not-found string as index 27, but as a lazy item with bodyMedium
            // style and without inset padding.
            28 -> itemContent {
                Text(
                    text = stringResource(R.string.reference_section_not_found),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            else -> rowContent {
                // Any index not matched above, including negative ones and values above 28, falls
                // through to this photo-picking row.
                Icon(Icons.Filled.CameraAlt, null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.ocr_pick_photo))
            }
        }
        // A composable lambda takes the composer and the change flags after its own argument. It is
        // a ComposableLambda, which a cast to a 3-argument function type refuses (it is also a
        // Function2, and Kotlin's cast checks the first arity it finds).
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        // The selected lambda's own result is discarded, so every call returns Unit whatever the
        // index.
        return Unit
    }

    /**
     * Each helper returns its block unchanged. Its typed parameter only makes the compiler build
     * the lambda as composable with the right receiver, and the Any return type lets all branches
     * share one when expression.
     */
    private fun rowContent(block: @Composable RowScope.() -> Unit): Any = block

    private fun columnContent(block: @Composable ColumnScope.() -> Unit): Any = block

    private fun itemContent(block: @Composable LazyItemScope.() -> Unit): Any = block

    /**
     * Unlike the other three helpers, this block takes its value as an ordinary parameter, which
     * means the first argument to invoke is passed as that PaddingValues.
     */
    private fun paddingContent(block: @Composable (PaddingValues) -> Unit): Any = block
}

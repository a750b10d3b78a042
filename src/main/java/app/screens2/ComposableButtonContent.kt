/*
 * Supplies the inner content of buttons, cards and one padded message across several screens as a
 * single function object, where the integer index fixed at construction picks what gets drawn.
 * Each invoke builds a composable lambda that branches on index, casts the first argument to the
 * scope that branch expects, and runs it with the composer and change flags from the second and
 * third arguments. Most branches expect RowScope. Indexes 7 and 8 expect ColumnScope, and index 4
 * expects PaddingValues. Indexes 19 to 28 delegate to the private helpers, and any index outside 0
 * to 28 falls through to the isolation-check label.
 */
package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

// Button and card contents of several screens, selected by index.
class ComposableButtonContent(val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Row content for index 19: a download icon, then the scheme label. Three leading spaces in
     * the string make the gap instead of a Spacer.
     */
    @Composable
    private fun downloadSchemeButton(scope: RowScope) {
            Icon(Icons.Filled.Download, null)
            Text("   ${stringResource(R.string.doc_scheme_btn)}")
        }

    /**
     * Row content for index 20: a fixed Russian label with no icon and no string resource.
     */
    @Composable
    private fun photoSpliceButton(scope: RowScope) {
            Text("Сфотографировать муфту")
        }

    /**
     * Row content for index 21: a description icon, then a fixed label, spaced by leading blanks.
     */
    @Composable
    private fun formSchemeButton(scope: RowScope) {
            Icon(Icons.Filled.Description, null)
            Text("   Сформировать схему разварки")
        }

    /**
     * Row content for index 22: a single fixed label that starts with an emoji.
     */
    @Composable
    private fun labButton(scope: RowScope) {
            Text("🧪 Лаборатория робототехники (рабочие демо)")
        }

    /**
     * Text-only row content for index 26, taken from a string resource.
     */
    @Composable
    private fun microCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_micro_check))
        }

    /**
     * Text-only row content for index 23.
     */
    @Composable
    private fun heatCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_heat_check))
        }

    /**
     * Text-only row content for index 24.
     */
    @Composable
    private fun meggerCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_megger_check))
        }

    /**
     * Text-only row content for index 25.
     */
    @Composable
    private fun unvCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_unv_check))
        }

    /**
     * Text-only row content for index 27.
     */
    @Composable
    private fun thermalCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_thermal_check))
        }

    /**
     * Text-only row content for index 28.
     */
    @Composable
    private fun signCheckText(scope: RowScope) {
            Text(stringResource(R.string.elec_sign_check))
        }

    // p2 and p3 are the composer and the change flags, as passed to a compiled composable lambda.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when runs inside this lambda, so stringResource and every other composable call
        // execute under the composer passed in p2. A p1 of the wrong type for the chosen branch
        // throws ClassCastException during composition.
        val content: @Composable () -> Unit = {
            when (index) {
                // Here the gap between icon and label is an 8dp Spacer rather than leading spaces
                // in the text.
                0 -> (p1 as RowScope).run {
                    Icon(Icons.Filled.AddAPhoto, null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.camera_take_btn))
                }
                // Row content with only the folder label and no icon.
                1 -> (p1 as RowScope).run { Text(stringResource(R.string.camera_folder_btn)) }
                // Delete icon with the clear label, spaced by three leading blanks.
                2 -> (p1 as RowScope).run {
                    Icon(Icons.Filled.Delete, null)
                    Text("   ${stringResource(R.string.camera_clear_btn)}")
                }
                3 -> (p1 as RowScope).run {
                                Icon(Icons.Filled.CheckCircle, null)
                                Text("   ${stringResource(R.string.done_btn)}")
                            }
                // The caller's padding is applied first and 16dp is added inside it. For example,
                // a top inset of 56dp places the text 72dp from the top edge.
                4 -> (p1 as PaddingValues).let { padding ->
                                Text(stringResource(R.string.checklist_not_found), modifier = Modifier.padding(padding).padding(16.dp))
                            }
                5 -> (p1 as RowScope).run {
                            Icon(Icons.Filled.Report, null)
                            Spacer(Modifier.width(6.dp))
                            Text(stringResource(R.string.client_refusal_btn))
                        }
                6 -> (p1 as RowScope).run {
                            // The share icon is shrunk to 16dp, unlike the default-sized icons in
                            // the other branches.
                            Icon(Icons.Filled.Share, null, modifier = Modifier.size(16.dp))
                            Spacer(Modifier.width(6.dp))
                            Text(stringResource(R.string.daily_export_btn))
                        }
                // Draws a fixed trend card: a title, then a 120dp-tall canvas spanning the full
                // width.
                7 -> (p1 as ColumnScope).run {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.dash_quality_trend), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                            Spacer(Modifier.height(8.dp))
                            Canvas(modifier = Modifier.fillMaxWidth().height(120.dp)) {
                                // Canvas y grows downward, so this line rises from left to right.
                                // On a 120px-tall canvas it runs from y=96 at the left edge to
                                // y=24 at the right.
                                drawLine(
                                    color = Color.Blue,
                                    start = Offset(0f, size.height * 0.8f),
                                    end = Offset(size.width, size.height * 0.2f),
                                    strokeWidth = 4f,
                                    cap = androidx.compose.ui.graphics.StrokeCap.Round
                                )
                                // Gray reference line at half height, for example y=60 on a 120px
                                // canvas. It is drawn after the blue line, so it paints over it
                                // where they cross.
                                drawLine(
                                    color = Color.Gray,
                                    start = Offset(0f, size.height * 0.5f),
                                    end = Offset(size.width, size.height * 0.5f),
                                    strokeWidth = 2f
                                )
                            }
                        }
                    }
                // Text card: a bold title, a 4dp gap, then three small body lines taken from
                // resources.
                8 -> (p1 as ColumnScope).run {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(stringResource(R.string.dash_merch), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                                Spacer(Modifier.height(4.dp))
                                Text(stringResource(R.string.dash_merch_l1), style = MaterialTheme.typography.bodySmall)
                                Text(stringResource(R.string.dash_merch_l2), style = MaterialTheme.typography.bodySmall)
                                Text(stringResource(R.string.dash_merch_l3), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                // Single-label row buttons for indexes 9 to 12. The labels for 10 and 11 use
                // titleMedium.
                9 -> (p1 as RowScope).run { Text(stringResource(R.string.dp_wipe_button)) }
                10 -> (p1 as RowScope).run { Text(stringResource(R.string.dt_gpon), style = MaterialTheme.typography.titleMedium) }
                11 -> (p1 as RowScope).run { Text(stringResource(R.string.dt_vols), style = MaterialTheme.typography.titleMedium) }
                12 -> (p1 as RowScope).run { Text(stringResource(R.string.decision_audit_btn)) }
                // Indexes 13 and 14 share the refresh icon. Their fixed labels differ in leading
                // spaces: three for 13 and two for 14.
                13 -> (p1 as RowScope).run {
                                Icon(Icons.Filled.Refresh, null)
                                Text("   Начать заново")
                            }
                14 -> (p1 as RowScope).run {
                                Icon(Icons.Filled.Refresh, null)
                                Text("  Прогнать OTDR (импорт трассы)")
                            }
                // Answer buttons prefix their resource label with a check or cross emoji.
                15 -> (p1 as RowScope).run { Text("✅ ${stringResource(R.string.dt_yes)}", style = MaterialTheme.typography.titleMedium) }
                16 -> (p1 as RowScope).run { Text("❌ ${stringResource(R.string.dt_no)}", style = MaterialTheme.typography.titleMedium) }
                // Indexes 17 and 18 show the same description icon with different document labels.
                17 -> (p1 as RowScope).run {
                                Icon(Icons.Filled.Description, null)
                                Text("   ${stringResource(R.string.doc_ks2_btn)}")
                            }
                18 -> (p1 as RowScope).run {
                                Icon(Icons.Filled.Description, null)
                                Text("   ${stringResource(R.string.doc_ks3_btn)}")
                            }
                // Indexes 19 to 28 reuse the private helpers above, in the order heat, megger,
                // unv, micro, thermal, sign for 23 to 28.
                19 -> downloadSchemeButton(p1 as RowScope)
                20 -> photoSpliceButton(p1 as RowScope)
                21 -> formSchemeButton(p1 as RowScope)
                22 -> labButton(p1 as RowScope)
                23 -> heatCheckText(p1 as RowScope)
                24 -> meggerCheckText(p1 as RowScope)
                25 -> unvCheckText(p1 as RowScope)
                26 -> microCheckText(p1 as RowScope)
                27 -> thermalCheckText(p1 as RowScope)
                28 -> signCheckText(p1 as RowScope)
                else -> (p1 as RowScope).run { Text(stringResource(R.string.elec_iso_check)) }
            }
        }
        // The lambda is invoked directly as a two-argument function taking the composer and change
        // flags. p2 must be a Composer and p3 an Int, or the casts throw before any content is
        // drawn.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?).invoke(p2 as Composer, p3 as Int)
        // Whatever the content lambda returns is discarded, and Unit is always returned to satisfy
        // the Any? result of the function type.
        return Unit
    }
}

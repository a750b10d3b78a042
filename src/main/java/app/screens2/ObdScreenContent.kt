/*
 * Lays out an OBD diagnostics screen as one scrolling column whose content comes entirely from
 * Compose state passed in by the caller. The invoke operator reads those MutableState holders
 * while composing. The same holders are also handed to the scan action, the item cards and the
 * action row, so a value written by any of them redraws the parts that read it. Content runs top
 * to bottom: mode and USB cards, then either a scan button or one card per item, then the action
 * row, spinner, status text, an optional warning banner, and finally either the passenger view or
 * the snapshot sections. The expanded flag picks between those last two, and a null vehicleData
 * hides both the banner and the snapshot sections.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.diagnostics.DiagnosticBuilder
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.diagnostics.ObdStatus
import app.fieldwork.VehicleStore
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Every MutableState is owned by the caller, and each read in invoke
 * makes this screen recompose when that state changes. The isEnglish flag selects English
 * labels; otherwise Russian ones are shown.
 */
internal class ObdScreenContent(
    private val isEnglish: Boolean,
    private val context: Context,
    private val expanded: MutableState<Boolean>,
    private val items: MutableState<List<Pair<String, String>>>,
    private val statusMessage: MutableState<String>,
    private val selectedKey: MutableState<String?>,
    private val scope: CoroutineScope,
    private val source: ObdScanner,
    private val client: VehicleStore,
    private val loading: MutableState<Boolean>,
    private val vehicleData: MutableState<EcuSnapshot?>,
    private val showFindings: MutableState<Boolean>,
    private val refreshing: MutableState<ObdStatus?>,
) {

    /**
     * Declared as an operator so a caller can compose the screen by calling the instance directly
     * with the scaffold's padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
                // Modifier order matters: innerPadding is applied outside verticalScroll, so the
                // scaffold insets stay fixed. The 16.dp padding sits inside the scroll and moves
                // with the content. spacedBy adds 10.dp between every child, including the
                // optional spinner, banner and spacer.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The theme's color scheme is read once here and reused for every card
                    // background and text color below.
                    val colors = MaterialTheme.colorScheme

                    // ── View mode card ────────────────────────────────────────
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colors.secondaryContainer.copy(alpha = 0.3f),
                        ),
                    ) {
                        // ModeSelector receives the expanded holder. Whatever it stores there
                        // decides, at the bottom of this column, whether the passenger view or the
                        // snapshot sections are drawn.
                        ModeSelector(
                            isEnglish = isEnglish,
                            expanded = expanded,
                        )
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colors.primaryContainer.copy(alpha = 0.25f),
                        ),
                    ) {
                        UsbConnectButton(isEnglish)
                    }

                    // ── Item list, or a scan button while it is empty ─────────
                    if (items.value.isEmpty()) {
                        // This button appears only while items is empty. Once the list gains an
                        // entry, the same spot shows item cards instead.
                        Button(
                            onClick = remember(isEnglish, context) {
                                {
                                    // scanAction gets the statusMessage and items holders. Any
                                    // message it sets shows in the status text below, and a
                                    // non-empty list it stores switches this block to the item
                                    // cards.
                                    scanAction(isEnglish, context, statusMessage, items)
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(
                                if (isEnglish) "Sync / Scan" else "Синхр./Скан",
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    } else {
                        // Each pair is destructured into a key, used for selection, and the text
                        // to display. With selectedKey "A" and items [("A", …), ("B", …)], the
                        // first card gets primaryContainer and the second gets surface. With
                        // selectedKey null, no String key matches, so every card uses surface.
                        items.value.forEach { (key, displayText) ->
                            val isSelected = key == selectedKey.value
                            val bgColor = if (isSelected) {
                                colors.primaryContainer
                            } else {
                                colors.surface
                            }
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = bgColor,
                                ),
                            ) {
                                // ItemCard receives loading as busy, statusMessage as msg and
                                // selectedKey as sel. These are the same holders that drive the
                                // spinner, the status text and the highlight color here, so its
                                // writes show up on this screen.
                                ItemCard(
                                    isEnglish = isEnglish,
                                    scope = scope,
                                    source = source,
                                    client = client,
                                    key = key,
                                    text = displayText,
                                    busy = loading,
                                    msg = statusMessage,
                                    sel = selectedKey,
                                    vehicleData = vehicleData,
                                )
                            }
                        }
                    }

                    // ── Action row ───────────────────────────────────────────
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colors.tertiaryContainer.copy(alpha = 0.3f),
                        ),
                    ) {
                        // ActionRow shares showFindings, refreshing, loading, statusMessage and
                        // vehicleData with this screen. The banner, spinner, status text and
                        // snapshot sections below all react to what it writes.
                        ActionRow(isEnglish, scope, showFindings, refreshing, loading, statusMessage, vehicleData)
                    }

                    // ── Loading spinner ──────────────────────────────────────
                    if (loading.value) {
                        // The align modifier comes from the Column scope, so the spinner is
                        // centered even though other children fill the width.
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        )
                    }

                    // ── Status message ───────────────────────────────────────
                    if (!statusMessage.value.isBlank()) {
                        // The text is shown only when the message has a non-whitespace character.
                        // An empty or all-space message hides it entirely.
                        Text(
                            text = statusMessage.value,
                            color = colors.primary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // ── Simulated data warning banner ────────────────────────
                    if (showFindings.value && vehicleData.value != null) {
                        // The banner needs both showFindings set and a non-null snapshot.
                        // showFindings alone, with no snapshot loaded, shows nothing.
                        val warningText = if (isEnglish) {
                            "⚠ Simulated data — not from a real vehicle"
                        } else {
                            "⚠ Сгенерированные данные — не с реального автомобиля"
                        }
                        Text(
                            text = warningText,
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.tertiary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // The spacer counts as its own child under spacedBy. The gap after the
                        // banner therefore becomes 10 + 4 + 10 = 24.dp, not 10.dp.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // ── Snapshot sections (shown while not expanded) ─────────
                    if (expanded.value) {
                        // This branch passes vehicleData.value through even when it is null,
                        // unlike the other branch, which skips everything on null.
                        showPassengerScreen(vehicleData.value, isEnglish)
                    } else {
                        // With a null snapshot, let skips all five sections, so nothing is drawn
                        // below the status area.
                        vehicleData.value?.let { snap ->
                            val findings = remember(snap) {
                                // Findings are cached per snapshot. buildDiagnostics runs again
                                // only when snap is not equal to the key remembered on the
                                // previous composition.
                                DiagnosticBuilder.buildDiagnostics(
                                    snap, isEnglish,
                                )
                            }

                            // The four data sections differ only in their title and the integer
                            // passed to SnapshotRows, which is 0, 1, 2 and 3 in this order.
                            snapshotCard(
                                title = if (isEnglish) "Engine" else "Двигатель",
                            ) {
                                SnapshotRows(isEnglish, snap, 0)
                            }

                            snapshotCard(
                                title = if (isEnglish) "Oil & Cooling" else "Масло и охлаждение",
                            ) {
                                SnapshotRows(isEnglish, snap, 1)
                            }

                            snapshotCard(
                                title = if (isEnglish) "Fuel & Air" else "Топливо и воздух",
                            ) {
                                SnapshotRows(isEnglish, snap, 2)
                            }

                            snapshotCard(
                                title = if (isEnglish) "Electric" else "Электроника",
                            ) {
                                SnapshotRows(isEnglish, snap, 3)
                            }

                            snapshotCard(
                                title = if (isEnglish) "Findings" else "Выводы",
                            ) {
                                // FindingsList receives the findings cached above rather than
                                // computing them inside the card.
                                FindingsList(findings)
                            }
                        }
                    }
                }
    }
}

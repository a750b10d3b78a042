/*
 * Renders the OBD screen's demo-mode section as a three-argument function value that Compose calls
 * with a receiver, a Composer and a change mask. invoke wraps demoMode in a composable lambda and
 * runs it with that Composer and mask, so demoMode's calls join the caller's composition. demoMode
 * casts the stored scope and five state holders back to their types. It then shows a heading and a
 * description in the chosen language, followed by one clickable card per scenario. Each card's
 * highlight reads demoActive and scenarioState, and its click handler is built from the same scope
 * and holders, so both share that state.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdStatus as DemoScenario
import kotlinx.coroutines.CoroutineScope
import app.screens2.DemoModeAction as DemoScenarioClick
import app.screens2.ObdStatusItem as DemoScenarioCardContent

// Merged composable lambda bodies; [branch] selects which one runs. Branch 0 (ClickableKt.d, a minified
// library internal that no app code selects) was dropped.
class ObdDemoModeContent private constructor(
    @JvmField val branch: Int,
    @JvmField val english: Boolean,
    @JvmField val coroutineScope: Any?,
    @JvmField val demoActiveState: Any?,
    @JvmField val scenarioState: Any?,
    @JvmField val loadingState: Any?,
    @JvmField val statusTextState: Any?,
    @JvmField val snapshotState: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * This constructor picks branch 1. english chooses the language, and coroutineScope through
     * snapshotState are the scope and five state holders.
     */
    constructor(
        english: Boolean,
        coroutineScope: CoroutineScope,
        demoActiveState: MutableState<*>,
        scenarioState: MutableState<*>,
        loadingState: MutableState<*>,
        statusTextState: MutableState<*>,
        snapshotState: MutableState<*>,
    ) : this(
        1,
        english,
        coroutineScope,
        demoActiveState,
        scenarioState,
        loadingState,
        statusTextState,
        snapshotState,
    )

    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // The when has only an else arm, so the value of branch never changes what runs. The
        // public constructor always stores 1.
        when (branch) {
            else -> {
                // The body is composable; a compiled composable lambda takes (Composer, Int).
                val content: @Composable () -> Unit = { demoMode() }
                // composer must be a Composer and changed a boxed Int. Any other value throws
                // ClassCastException before demoMode runs.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
                return Unit
            }
        }
    }

    /** Branch 1: the OBD screen's demo-mode card, one card per scenario. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun demoMode() {
                // These generic casts check only that each object is a CoroutineScope or a
                // MutableState, not the value types. A holder with the wrong value type therefore
                // fails later, at a read such as demoActive.value as Boolean.
                val scope = coroutineScope as CoroutineScope
                val demoActive = demoActiveState as MutableState<Boolean>
                val selectedScenario = scenarioState as MutableState<DemoScenario?>
                val loading = loadingState as MutableState<Boolean>
                val statusText = statusTextState as MutableState<String?>
                val snapshot = snapshotState as MutableState<EcuSnapshot?>
                // english picks the English label. Otherwise the Russian one is shown.
                val sectionLabel = if (english) "Demo mode (no adapter needed)" else "Демо-режим (адаптер не нужен)"
                // The 14dp padding surrounds the heading, the description and all cards together.
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(
                        text = sectionLabel,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(4.dp))
                    val description = if (english) "Check how diagnostics works: pick a scenario and see the findings." else "Проверьте, как работает диагностика: выберите сценарий и посмотрите выводы."
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // This 8dp gap separates the description from the first card. Each card then
                    // adds its own 3dp padding above and below.
                    Spacer(Modifier.height(8.dp))
                    // values() returns the constants in declaration order, so the cards appear in
                    // that order, one per constant. Because that count is fixed, the remember call
                    // in each pass keeps the same slot from one composition to the next.
                    for (scenario in DemoScenario.values()) {
                        // A card is highlighted only when demo mode is on and its scenario equals
                        // the stored one. With demoActive false, no card is highlighted even if
                        // scenarioState still holds a scenario. With demoActive true and
                        // scenarioState holding the second constant, only the second card is.
                        val selected = (demoActive.value as Boolean) &&
                            (selectedScenario.value as DemoScenario?) == scenario
                        // The keys are english, scope and the scenario ordinal only. Swapping in
                        // different MutableState objects would keep the old handler.
                        val onClick = remember(english, scope, scenario.ordinal) {
                            // The handler is built once per key set and receives the scenario, the
                            // language flag, the scope and all five state holders. Switching
                            // english rebuilds the handler of every card.
                            DemoScenarioClick(
                                scenario,
                                english,
                                scope,
                                selectedScenario,
                                demoActive,
                                loading,
                                statusText,
                                snapshot,
                            )
                        }
                        // clickable comes after padding in the chain, so the 3dp vertical gap
                        // around each card is not part of its click area.
                        Card(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp).clickable(onClick = onClick),
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = if (selected) {
                                    // tertiaryContainer marks the selected card and every other
                                    // card uses surface. The card content gets the same selected
                                    // flag, scenario and english value, and is invoked with the
                                    // Card's column scope as receiver.
                                    MaterialTheme.colorScheme.tertiaryContainer
                                } else {
                                    MaterialTheme.colorScheme.surface
                                }
                            ),
                            content = { DemoScenarioCardContent(selected, scenario, english)(this) },
                        )
                    }
                }
    }
}

/*
 * Draws the decision-tree screen from shared states: node (null before a tree is chosen), history
 * (the path taken) and complete. The top bar either leaves the screen or, inside a tree, clears
 * those states back to the tree choice. The body picks what to show from node: the tree buttons
 * and an optional journal, a solution card that logs itself, or a question with two answers.
 * decisionJournal reads back from the audit log what logDecision writes.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.advisor.DecisionNode
import app.fieldwork.AuditLog
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar of the decision tree (DecisionTreeLambda's shape, kind 1): back steps out of a started
 * tree to the tree choice, and leaves the screen only from there.
 */
class ScreenContentLambda(
    private val onBack: () -> Unit,
    private val history: MutableState<List<String>>,
    private val node: MutableState<DecisionNode?>,
    private val complete: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // A null node means the user is already at the tree choice, so back leaves the screen.
        // Otherwise node, history and complete are all cleared, so the next tree starts from an
        // empty path.
        TopBar("Дерево решений", {
            if (node.value == null) onBack() else {
                node.value = null
                history.value = emptyList()
                complete.value = false
            }
        })
    }
}

/**
 * Body of the decision tree: the choice of tree (SignalStatusUpdater 0 GPON, 1 fibre), then the
 * node's question with yes/no (ItemSelectAction), then the solution with its error code and CRM
 * action, logged once as DECISION_TREE_RESULT; the journal lists the logged results.
 */
class ScreenContentLambda4(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onNext: (() -> Unit)?,
    private val tree: MutableState<String?>,
    private val node: MutableState<DecisionNode?>,
    private val history: MutableState<List<String>>,
    private val complete: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // journal stays null until the journal button is pressed, and it lives only while this
        // body is composed. Null draws nothing, and an empty list draws "Журнал пуст".
        val journal = remember { mutableStateOf<List<String>?>(null) }
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = node.value
            // Branches are checked in order: no node, then a node with a solution, else a question
            // node.
            when {
                current == null -> {
                    // Each tree button builds a fresh SignalStatusUpdater on click over the shared
                    // tree, node and history states, and that updater decides what they become.
                    Button({ SignalStatusUpdater(tree, node, history, 0).invoke() }, Modifier.fillMaxWidth()) { ComposableButtonContent(10).invoke(this, currentComposer, 0) }
                    Button({ SignalStatusUpdater(tree, node, history, 1).invoke() }, Modifier.fillMaxWidth()) { ComposableButtonContent(11).invoke(this, currentComposer, 0) }
                    // The journal is read inside the click handler, so it reflects the audit log
                    // only as of the last press.
                    OutlinedButton({ journal.value = decisionJournal(context) }, Modifier.fillMaxWidth()) { ComposableButtonContent(12).invoke(this, currentComposer, 0) }
                    journal.value?.let { rows -> if (rows.isEmpty()) Text("Журнал пуст") else rows.forEach { Text(it, style = MaterialTheme.typography.bodySmall) } }
                }
                current.solution != null -> {
                    // LaunchedEffect keyed on the node logs each solution once while it stays on
                    // screen; recompositions with the same node do not log again. Leaving this
                    // branch and coming back starts the effect anew and logs again.
                    LaunchedEffect(current) { logDecision(context, current, tree) }
                    Text(history.value.joinToString(" → "), style = MaterialTheme.typography.bodySmall)
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(current.solution, style = MaterialTheme.typography.titleMedium)
                            Text("Код: ${current.errorCode ?: "—"}", fontWeight = FontWeight.SemiBold)
                            Text("Действие CRM: ${current.crmAction ?: "—"}")
                        }
                    }
                    // Restart gives FormResetAction all four states, so the tree, node, path and
                    // completion flag are reset together.
                    OutlinedButton(FormResetAction(tree, node, history, complete, 0) as () -> Unit, Modifier.fillMaxWidth()) { ComposableButtonContent(13).invoke(this, currentComposer, 0) }
                    // The next button exists only when the caller supplied onNext.
                    if (onNext != null) OutlinedButton(onNext, Modifier.fillMaxWidth()) { ComposableButtonContent(14).invoke(this, currentComposer, 0) }
                }
                else -> {
                    Text(history.value.joinToString(" → "), style = MaterialTheme.typography.bodySmall)
                    Text(current.question, style = MaterialTheme.typography.titleLarge)
                    // The two answers share one ItemSelectAction shape and differ only in its last
                    // argument.
                    Button({ ItemSelectAction(current, node, history, complete, 0).invoke() }, Modifier.fillMaxWidth()) { ComposableButtonContent(15).invoke(this, currentComposer, 0) }
                    Button({ ItemSelectAction(current, node, history, complete, 1).invoke() }, Modifier.fillMaxWidth()) { ComposableButtonContent(16).invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}

/** The logged decision-tree results, newest first: "tree · code · CRM action". */
fun decisionJournal(context: Context): List<String> {
    val events = AuditLog(context.applicationContext).readEvents()
    // Indices run from length−1 down to 0, so entries come out in reverse of their stored order,
    // and an empty log gives an empty list. optString yields "" for a missing field, so a result
    // without a code reads "tree ·  · action".
    return (events.length() - 1 downTo 0).map { events.getJSONObject(it) }
        .filter { it.optString("event_type") == "DECISION_TREE_RESULT" }
        .map { "${it.optString("tree")} · ${it.optString("error_code")} · ${it.optString("crm_action")}" }
}

/** Moved from SpliceCoroutine.kt (which stays out of the build): logs one tree result in the audit log. */
fun logDecision(context: android.content.Context, node: DecisionNode, treeResult: MutableState<String?>) {
    // Each null field is stored as an empty string in the map, which is what decisionJournal reads
    // back. errorCode is also passed on its own and may stay null there.
    AuditLog(context.applicationContext).logEvent(
        "DECISION_TREE_RESULT",
        mapOf(
            "error_code" to (node.errorCode ?: ""),
            "crm_action" to (node.crmAction ?: ""),
            "solution" to (node.solution ?: ""),
            "tree" to (treeResult.value ?: "")
        ),
        errorCode = node.errorCode
    )
}

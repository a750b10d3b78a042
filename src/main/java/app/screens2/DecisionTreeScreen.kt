/*
 * Builds the decision-tree screen as a Scaffold whose top bar and body come from lambda objects.
 * The composable remembers four states (current node, history list, completion flag, selected
 * option) and hands them, with the context, a coroutine scope and the callbacks, to those lambdas.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.advisor.DecisionNode

object DecisionTreeScreen {
    @Composable
    fun DecisionTreeContent(onBack: () -> Unit, onNext: (() -> Unit)?) {
        val context = LocalContext.current
        val uiScope = rememberCoroutineScope()
        // Starts null; the top bar and the body receive this same state object.
        val nodeId = remember { mutableStateOf<DecisionNode?>(null) }
        val history = remember { mutableStateOf<List<String>>(emptyList()) }
        val complete = remember { mutableStateOf(false) }
        val selectedOption = remember { mutableStateOf<String?>(null) }

        Scaffold(
            topBar = { ScreenContentLambda(onBack, history, nodeId, complete, 1)() },
            content = { padding ->
                ScreenContentLambda4(uiScope, context, onNext, selectedOption, nodeId, history, complete)(padding)
            },
        )
    }
}

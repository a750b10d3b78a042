/*
 * Hosts the checklists screen as a Scaffold whose top bar calls onBack and whose body is built by
 * DispatchingLambda in mode 4, which receives the scaffold's inner padding.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.SelectionViewModel

@Composable
fun ChecklistsScreen(
    onBack: () -> Unit,
    onOpenChecklist: (Int) -> Unit,
    viewModel: SelectionViewModel = viewModel()
) {
    val context = LocalContext.current
    Scaffold(topBar = { TopBar("Чек-листы", onBack) }) { innerPadding -> DispatchingLambda(context, viewModel, onOpenChecklist, 4)(innerPadding) }
}

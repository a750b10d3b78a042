package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.background.SettingsManager
import app.field.CableMarking
import app.field.CableMarkingParser
import app.field.KindFileFilter
import app.field.PhotoVault
import app.fieldwork.FieldworkViewModel
import app.fieldwork.JobEntity
import app.fieldwork.StorageManager
import app.fieldwork.UndoManager
import app.tasks.CoroutineNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

// Click handler whose action is chosen by kind.
class ReportActionLambda private constructor(
    private val kind: Int,
    private val host: Any?,
    private val mainState: MutableState<*>,
    private val firstState: Any?,
    private val secondState: Any?,
    private val dependency: Any?,
) : () -> Unit {
    constructor(context: Context, mainState: MutableState<*>, firstState: MutableState<*>, flagState: MutableState<*>, lastState: MutableState<*>) : this(
        0, context, mainState, firstState, flagState, lastState
    )

    constructor(busy: MutableState<*>, error: MutableState<*>, result: MutableState<*>, viewModel: FieldworkViewModel, coroutineScope: CoroutineScope) : this(
        1, coroutineScope, busy, error, result, viewModel
    )

    constructor(coroutineScope: CoroutineScope, busy: MutableState<*>, storage: StorageManager, firstState: MutableState<*>, secondState: MutableState<*>) : this(
        2, coroutineScope, busy, firstState, secondState, storage
    )

    constructor(markingText: MutableState<*>, parser: CableMarkingParser, context: Context, error: MutableState<*>, marking: MutableState<*>) : this(
        3, context, markingText, error, marking, parser
    )

    constructor(coroutineScope: CoroutineScope, manager: SettingsManager, activeJob: JobEntity, undoManager: UndoManager, state: MutableState<*>) : this(
        4, coroutineScope, state, manager, activeJob, undoManager
    )

    constructor(mainState: MutableState<*>, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, lastState: MutableState<*>) : this(
        5, lastState, mainState, firstState, secondState, thirdState
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Moved to VaultWipeAction (in the build; PhotoVault's stored/tag/pending lists under their names there).
            0 -> VaultWipeAction(host as Context, mainState, firstState as MutableState<*>, secondState as MutableState<*>, dependency as MutableState<*>).invoke()
            1 -> {
                val scope = host as CoroutineScope
                val error = firstState as MutableState<Any?>
                val viewModel = dependency as FieldworkViewModel
                val result = secondState as MutableState<Any?>
                val busy = mainState as MutableState<Any?>
                busy.value = true
                error.value = null
                scope.launch(
                    Dispatchers.IO,
                    block = ActionJob(viewModel, result, error, busy, null, 3)
                )
            }
            2 -> {
                val scope = host as CoroutineScope
                val storage = dependency as StorageManager
                val first = firstState as MutableState<Any?>
                val second = secondState as MutableState<Any?>
                val busy = mainState as MutableState<Any?>
                busy.value = true
                scope.launch(block = CoroutineNode(storage, busy, first, second, null, 7))
            }
            // The marking check, moved to OcrScreen.kt.
            3 -> recognizeMarkingText(dependency as CableMarkingParser, host as Context, firstState as MutableState<String?>,
                secondState as MutableState<CableMarking?>, mainState.value as String)
            4 -> {
                val scope = host as CoroutineScope
                val manager = firstState as SettingsManager
                val activeJob = secondState as JobEntity
                val undoManager = dependency as UndoManager
                scope.launch(block = CoroutineNode(manager, activeJob, undoManager, mainState, null, 10))
            }
            else -> {
                (mainState as MutableState<Any?>).value = null
                (firstState as MutableState<Any?>).value = ""
                (secondState as MutableState<Any?>).value = ""
                (dependency as MutableState<Any?>).value = ""
                (host as MutableState<Any?>).value = ""
            }
        }
    }
}

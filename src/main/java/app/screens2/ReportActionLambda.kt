/*
 * Implements one click handler whose constructors store their arguments in seven untyped fields
 * and whose invoke casts them back according to kind. Kinds 0 to 5 go through a private
 * constructor that puts the same state in both sourceState and resultState, and private getters
 * give the fields the names those branches use. Kinds 6 to 9 and the default branch read the
 * public fields directly. Most branches hand the work to another class or function, several by
 * launching a coroutine on a stored scope, while kind 5 clears its states inline. Constructors and
 * branches must agree on which field holds which argument.
 */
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
import app.fieldwork.WorkOrderStore
import app.fieldwork.UndoManager
import app.tasks.CoroutineNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.defect.ui.MainViewModel
import app.screens2.RefusalActCoroutine
import app.field.GeoPhoto
import app.field.GeoPhotoEntry
import app.field.MaterialUsed
import app.field.PaintedText
import app.field.Party
import app.field.PdfReportBuilder
import app.field.SpliceRecord
import app.field.SyncClient
import app.field.SyncSession
import app.field.WorkItem
import app.fieldwork.WorkOrder
import app.fieldwork.ReportSource
import app.fieldwork.SyncPayload
import app.service.QueryService
import java.io.File
import java.util.Date

/**
 * Click handler shared by several screens; [kind] selects which action runs.
 */
class ReportActionLambda : () -> Unit {
    /**
     * kind selects the branch in invoke. The remaining fields are cast to types that depend on it.
     * Three constructors fix kind at 7, 8 or 9, and the generic one takes it from the caller. Any
     * kind other than 0 to 9 runs the stock-item branch. A field stored under the wrong kind fails
     * with ClassCastException only when the click happens.
     */
    val kind: Int
    /**
     * receiver holds the scope, context, builder, view model or, for kind 5, a state, depending on
     * kind; host is its private alias.
     */
    val receiver: Any?
    val sourceState: MutableState<*>
    /**
     * environment is read as a Context, ReportSource, SyncPayload, State, JobEntity or
     * MutableState, depending on kind; secondState is its private alias.
     */
    val environment: Any?
    val resultState: MutableState<*>
    val auxiliary: Any?
    val dependency: Any?

    constructor(
        context: Context,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        auxiliary: MutableState<*>,
        dependency: MutableState<*>,
        builder: PdfReportBuilder,
    ) {
        // Kind 8 stores the builder in receiver and the context in environment, the fields that
        // branch 8 casts them back from.
        kind = 8
        receiver = builder
        this.sourceState = sourceState
        environment = context
        this.resultState = resultState
        this.auxiliary = auxiliary
        this.dependency = dependency
    }

    constructor(
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        scope: CoroutineScope,
        auxiliary: MutableState<*>,
        service: QueryService,
        environment: State<*>,
    ) {
        // Kind 9 puts the scope in receiver, the service in dependency and the observed State in
        // environment.
        kind = 9
        this.sourceState = sourceState
        this.resultState = resultState
        receiver = scope
        this.auxiliary = auxiliary
        dependency = service
        this.environment = environment
    }

    /**
     * Used for kind 6, the default branch and any kind the caller gives; arguments are stored as
     * passed, so each must sit in the field its branch reads.
     */
    constructor(
        receiver: Any?,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
        auxiliary: MutableState<*>,
        dependency: MutableState<*>,
        environment: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.receiver = receiver
        this.sourceState = sourceState
        this.resultState = resultState
        this.auxiliary = auxiliary
        this.dependency = dependency
        this.environment = environment
    }

    constructor(
        scope: CoroutineScope,
        session: SyncSession,
        client: SyncClient,
        payload: SyncPayload,
        sourceState: MutableState<*>,
        resultState: MutableState<*>,
    ) {
        // Kind 7 places session, client and payload in auxiliary, dependency and environment,
        // which is where branch 7 reads them.
        kind = 7
        receiver = scope
        auxiliary = session
        dependency = client
        environment = payload
        this.sourceState = sourceState
        this.resultState = resultState
    }

    // The first file's constructors (kinds 0-5) store their arguments here under the names its branches read.
    private constructor(kind: Int, host: Any?, mainState: MutableState<*>, firstState: Any?, secondState: Any?, dependency: Any?) {
        this.kind = kind
        receiver = host
        sourceState = mainState
        // These kinds have no separate result state, so resultState aliases mainState.
        resultState = mainState
        auxiliary = firstState
        environment = secondState
        this.dependency = dependency
    }
    private val host get() = receiver
    private val mainState get() = sourceState
    private val firstState get() = auxiliary
    private val secondState get() = environment

    /**
     * Kind 0: the context becomes host, and flagState and lastState land in environment and
     * dependency.
     */
    constructor(context: Context, mainState: MutableState<*>, firstState: MutableState<*>, flagState: MutableState<*>, lastState: MutableState<*>) : this(
        0, context, mainState, firstState, flagState, lastState
    )

    /**
     * Kind 1: the scope becomes host, busy the main state, error and result the first and second
     * states, and the view model the dependency.
     */
    constructor(busy: MutableState<*>, error: MutableState<*>, result: MutableState<*>, viewModel: FieldworkViewModel, coroutineScope: CoroutineScope) : this(
        1, coroutineScope, busy, error, result, viewModel
    )

    constructor(coroutineScope: CoroutineScope, busy: MutableState<*>, storage: WorkOrderStore, firstState: MutableState<*>, secondState: MutableState<*>) : this(
        2, coroutineScope, busy, firstState, secondState, storage
    )

    /**
     * Kind 3 keeps the marking text as the main state and the parser as the dependency; the text
     * is read only when clicked.
     */
    constructor(markingText: MutableState<*>, parser: CableMarkingParser, context: Context, error: MutableState<*>, marking: MutableState<*>) : this(
        3, context, markingText, error, marking, parser
    )

    constructor(coroutineScope: CoroutineScope, manager: SettingsManager, activeJob: JobEntity, undoManager: UndoManager, state: MutableState<*>) : this(
        4, coroutineScope, state, manager, activeJob, undoManager
    )

    /**
     * Kind 5 shifts its arguments: thirdState is stored as dependency and lastState as host, which
     * is where branch 5 clears them.
     */
    constructor(mainState: MutableState<*>, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, lastState: MutableState<*>) : this(
        5, lastState, mainState, firstState, secondState, thirdState
    )

    /**
     * The generic casts below are unchecked: at run time only the raw type is tested, so a state
     * holding the wrong value type fails later, when the value is used.
     */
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
                // Busy is set and the old error cleared on the calling thread before the launch,
                // so both take effect at once while the job runs on Dispatchers.IO.
                busy.value = true
                error.value = null
                scope.launch(
                    Dispatchers.IO,
                    block = ActionJob(viewModel, result, error, busy, null, 3)
                )
            }
            // Moved to TakeAllAction (in the build, built by TakeAllCardContent).
            2 -> TakeAllAction(host as CoroutineScope, mainState, dependency as WorkOrderStore, firstState as MutableState<*>, secondState as MutableState<*>).invoke()
            // The marking check, moved to OcrScreen.kt.
            3 -> recognizeMarkingText(dependency as CableMarkingParser, host as Context, firstState as MutableState<String?>,
                secondState as MutableState<CableMarking?>, mainState.value as String)
            4 -> {
                val scope = host as CoroutineScope
                val manager = firstState as SettingsManager
                val activeJob = secondState as JobEntity
                val undoManager = dependency as UndoManager
                // No dispatcher is given, so the coroutine runs on the scope's own dispatcher,
                // unlike branches 1 and 7.
                scope.launch(block = CoroutineNode(manager, activeJob, undoManager, mainState, null, 10))
            }
            // mainState is set to null and the other four to empty strings, so those four must
            // accept a String.
            5 -> {
                (mainState as MutableState<Any?>).value = null
                (firstState as MutableState<Any?>).value = ""
                (secondState as MutableState<Any?>).value = ""
                (dependency as MutableState<Any?>).value = ""
                (host as MutableState<Any?>).value = ""
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val generatedReportType = auxiliary as MutableState<Any?>
                val generatedReportHash = dependency as MutableState<Any?>
                // Kind 6 comes from the generic constructor: receiver is the scope, environment
                // the ReportSource, sourceState the flag and resultState the path.
                val source = environment as ReportSource
                val isGeneratingReport = sourceState as MutableState<Boolean>
                // The flag is set synchronously before launching, so a second click while it is
                // true launches nothing.
                if (!isGeneratingReport.value) {
                    isGeneratingReport.value = true
                    val generatedReportPath = resultState as MutableState<Any?>
                    // Path, type and hash from the previous report are cleared before the launch,
                    // so none of them shows while the new report is pending.
                    generatedReportPath.value = null
                    generatedReportType.value = null
                    generatedReportHash.value = null
                    // The coroutine receives the very states just cleared, and no dispatcher is
                    // given, so it starts on the scope's dispatcher.
                    scope.launch(
                        block = RefusalActCoroutine(
                            source,
                            isGeneratingReport,
                            generatedReportHash,
                            generatedReportType,
                            generatedReportPath,
                            null
                        )
                    )
                }
            }
            7 -> {
                val scope = receiver as CoroutineScope
                val session = auxiliary as SyncSession
                val client = dependency as SyncClient
                val payload = environment as SyncPayload
                // Each click launches a new coroutine on Dispatchers.IO, keeping the sync work off
                // the calling thread.
                scope.launch(
                    Dispatchers.IO,
                    block = SyncCoroutine(session, client, payload, sourceState, resultState, null)
                )
            }
            // sourceState is only read here, as a State of a GeoPhoto list, and buildKs2Act runs
            // directly on the calling thread with no coroutine launched.
            8 -> buildKs2Act(
                environment as Context,
                sourceState as State<List<GeoPhoto>>,
                resultState as MutableState<Any?>,
                auxiliary as MutableState<Any?>,
                dependency as MutableState<Any?>,
                receiver as PdfReportBuilder,
            )
            9 -> {
                val scope = receiver as CoroutineScope
                val secondState = auxiliary as MutableState<*>
                val service = dependency as QueryService
                val observed = environment as State<*>
                val queryState = sourceState
                // The query is read at click time. A value that is not a String throws.
                val query = queryState.value as String
                // submitQuery gets both the query state and the string read from it, plus the
                // scope, second state, service and observed State.
                submitQuery(queryState, resultState, scope, secondState, service, observed, query)
            }
            // The stock item add, moved to WarehouseScreen.kt (addItemAction, the warehouse's add dialog).
            else -> addItemAction(receiver as MainViewModel, resultState as MutableState<String>, dependency as MutableState<String>,
                auxiliary as MutableState<String>, sourceState as MutableState<String>, environment as MutableState<Boolean>)
        }
    }
}

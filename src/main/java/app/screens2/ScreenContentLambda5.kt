/*
 * Draws seven different screens (activation, client refusal, field tools, job stack, OTDR import,
 * payment and rewards store) from one holder whose private constructor stores a case number, a
 * scope slot, three state slots and four argument slots. Each public constructor fills those slots
 * in its own order, and invoke later branches on the case number to a renderer that casts every
 * slot back to the type it was given. The top-level helpers run the payment, OTDR-import and
 * take-all button actions. They write results into the same MutableState objects that the
 * renderers read, so the next recomposition shows them.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.license.LicenseManager as ActivationService
import app.fieldwork.AuctionLot
import app.fieldwork.ClientCard as Client
import app.fieldwork.WorkOrder as Job
import app.fieldwork.WorkOrderStore as JobRepository
import app.fieldwork.OrderStatus as JobStatus
import app.screens2.SortOrder as JobSortOrder
import app.fieldwork.LeaderRow as LeaderboardEntry
import app.fieldwork.PaymentClient as PaymentRepository
import app.fieldwork.AppException
import app.fieldwork.RewardItem as Reward
import app.fieldwork.LazyTypeFunction as RewardsRepository
import storage.UserProfileStore as PointsAccount
import app.field.AppContextHolder as ClientCardModel
import app.field.PhotoGeotagger as ClientRefusalService
import app.field.SoundRecorder as FieldToolsService
import app.field.CableMarkingParser as FieldToolsStore
import app.field.OtdrEvent
import app.field.EventType as OtdrEventType
import app.field.OtdrImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent
import android.net.Uri
import ru.prrsi.montazhnik.R

// Each secondary constructor selects one screen body through caseIndex.
class ScreenContentLambda5 private constructor(
    val caseIndex: Int,
    val scope: Any?,
    val stateOne: MutableState<*>,
    val stateTwo: MutableState<*>,
    val stateThree: MutableState<*>,
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?,
    val quaternaryArg: Any?,
) {
    /**
     * Case 0 (activation): code, loading and message fill the three state slots, the activation
     * service is primaryArg, deviceId and deviceName are the second and third args, and activated
     * is quaternaryArg.
     */
    constructor(
        code: MutableState<*>,
        loading: MutableState<*>,
        message: MutableState<*>,
        activated: MutableState<*>,
        deviceId: String,
        deviceName: String,
        scope: CoroutineScope,
        activation: ActivationService,
    ) : this(0, scope, code, loading, message, activation, deviceId, deviceName, activated)

    /**
     * Case 6 (rewards store): rewards, status and auction are the state slots; points, repository,
     * leaders and auctionInput are the four args. Any caseIndex outside 0..5 renders this case.
     */
    constructor(
        points: PointsAccount,
        rewards: MutableState<*>,
        scope: CoroutineScope,
        repository: RewardsRepository,
        status: MutableState<*>,
        auction: MutableState<*>,
        auctionInput: MutableState<*>,
        leaders: MutableState<*>,
    ) : this(6, scope, rewards, status, auction, points, repository, leaders, auctionInput)

    /**
     * Case 3 (job stack): sort, jobItems and the take-all busy flag are the state slots; the
     * sorted list, repository, phones and takenCount are the args.
     */
    constructor(
        sortedJobs: List<*>,
        scope: CoroutineScope,
        jobs: JobRepository,
        sort: MutableState<*>,
        jobItems: MutableState<*>,
        takeAllState: MutableState<*>,
        takenCount: MutableState<*>,
        phones: MutableState<*>,
    ) : this(3, scope, sort, jobItems, takeAllState, sortedJobs, jobs, phones, takenCount)

    /**
     * Case 1 (client refusal): reject, rejectionNote and the attachment state are the state slots;
     * the refusal service, client card model, client and context are the args.
     */
    constructor(
        scope: CoroutineScope,
        refusalService: ClientRefusalService,
        clientCard: ClientCardModel,
        client: Client,
        context: Context,
        reject: MutableState<*>,
        rejectionNote: MutableState<*>,
        attachmentState: MutableState<*>,
    ) : this(1, scope, reject, rejectionNote, attachmentState, refusalService, clientCard, client, context)

    /**
     * Case 4 (OTDR import) takes no coroutine scope, so the events state goes into the scope slot.
     * loaded, reportName and lossValue are the state slots, and importer, fileName, importError
     * and lengthValue are the args.
     */
    constructor(
        importer: OtdrImporter,
        fileName: String,
        loaded: MutableState<*>,
        reportName: MutableState<*>,
        lossValue: MutableState<*>,
        lengthValue: MutableState<*>,
        events: MutableState<*>,
        importError: MutableState<*>,
    ) : this(4, events, loaded, reportName, lossValue, importer, fileName, importError, lengthValue)

    /**
     * Case 2 (field tools): serviceInput, serviceResult and storeState are the state slots;
     * service, label, store and context are the args, stored in that order.
     */
    constructor(
        service: FieldToolsService,
        scope: CoroutineScope,
        serviceInput: MutableState<*>,
        serviceResult: MutableState<*>,
        store: FieldToolsStore,
        label: String,
        storeState: MutableState<*>,
        context: Context,
    ) : this(2, scope, serviceInput, serviceResult, storeState, service, label, store, context)

    /**
     * Case 5 (payment): planResponse, loading and error are the state slots; context, payments,
     * paymentId and paymentState are the args.
     */
    constructor(
        context: Context,
        planResponse: MutableState<*>,
        loading: MutableState<*>,
        error: MutableState<*>,
        paymentState: MutableState<*>,
        paymentId: MutableState<*>,
        payments: PaymentRepository,
        scope: CoroutineScope,
    ) : this(5, scope, planResponse, loading, error, context, payments, paymentId, paymentState)

    /**
     * values is the content padding for cases 2 to 6, and each of those renderers casts it to
     * PaddingValues, so any other type throws ClassCastException there. Cases 0 and 1 ignore it.
     */
    @Composable
    operator fun invoke(values: Any?) {
        // Only the constructors set caseIndex, so it is always 0 to 6, and the else branch covers
        // 6.
        when (caseIndex) {
            0 -> renderActivationScreen()
            1 -> renderClientCardScreen()
            2 -> renderFieldToolsScreen(values)
            3 -> renderJobStackScreen(values)
            4 -> renderOtdrImportScreen(values)
            5 -> renderPaymentScreen(values)
            else -> renderRewardsStoreScreen(values)
        }
    }

    @Composable
    private fun renderPaymentScreen(padding: Any?) {
        // Slots are read back in the order the case-5 constructor filled them. The generic casts
        // are unchecked, so a wrong element type fails only where a value is used, not here.
        val context = primaryArg as Context
        val vm = secondaryArg as PaymentRepository
        val s = scope as CoroutineScope
        val planResponse = stateOne as MutableState<String?>
        val loading = stateTwo as MutableState<Boolean>
        val error = stateThree as MutableState<String?>
        val paymentId = tertiaryArg as MutableState<String?>
        val paymentState = quaternaryArg as MutableState<*>
        // The lambda reads planResponse.value when it is clicked, not when it is built, so it
        // opens whatever URL createPayment stored last.
        val onOpenPaymentProvider = {
            openPaymentUrl(planResponse, context)
        }
        // The outer padding applies the caller's insets before scrolling, and the inner 16dp
        // padding spaces the content inside the scrolled area.
        androidx.compose.foundation.layout.Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding as PaddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.pay_plan_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.pay_plan_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(Modifier.height(16.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                // The card body comes from ScreenComposables built with 6 and called directly with
                // the card's ColumnScope, the current composer and 0.
                ScreenComposables(6)(this, currentComposer, 0)
            }

            Spacer(Modifier.height(16.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                ScreenComposables(7)(this, currentComposer, 0)
            }

            Spacer(Modifier.height(16.dp))

            // A null planResponse picks the create-button branch. Any non-null value, even the
            // empty string createPayment stores when payUrl is missing, switches to the created
            // branch.
            if (planResponse.value == null) {
                // createPayment sets loading to true before it launches, which disables this
                // button until the request finishes.
                Button(
                    onClick = { createPayment(context, loading, error, paymentState, planResponse, paymentId, vm, s) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                    enabled = !loading.value,
                ) {
                    Text(stringResource(R.string.pay_title))
                }
                // error is set only by a failed createPayment and cleared on the next tap, so a
                // message stays until the user retries.
                if (error.value != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = error.value!!,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                // Shows the created payment's id, or an empty id when paymentId is still null.
                Text(
                    text =
                        androidx.compose.ui.res.stringResource(
                            ru.prrsi.montazhnik.R.string.pay_created,
                            paymentId.value ?: "",
                        ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(12.dp))
                // With an empty or blank stored URL this button still shows, but openPaymentUrl
                // returns without doing anything.
                OutlinedButton(
                    onClick = onOpenPaymentProvider,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                ) {
                    ScreenComposables(8)(this, currentComposer, 0)
                }
            }
        }
    }

    /**
     * Rewards rendering is delegated whole: the slots are cast back and passed to RewardsStoreBody
     * in its own parameter order.
     */
    @Composable
    private fun renderRewardsStoreScreen(padding: Any?) {
        val vm = primaryArg as PointsAccount
        val scope = scope as CoroutineScope
        val repository = secondaryArg as RewardsRepository
        val rewards = stateOne as MutableState<List<Reward>>
        val auction = stateThree as MutableState<List<AuctionLot>>
        val leaders = tertiaryArg as MutableState<List<LeaderboardEntry>>
        val status = stateTwo as MutableState<String?>
        val auctionInput = quaternaryArg as MutableState<String>

        // RewardsStoreBody is built with the states and then invoked with the padding, so every
        // composition of this case builds a new instance.
        RewardsStoreBody(vm, rewards, scope, repository, status, auction, auctionInput, leaders)(padding as PaddingValues)
    }

    @Composable
    private fun renderOtdrImportScreen(padding: Any?) {
        // primaryArg holds the importer itself; importOtdrReport calls it when the button is
        // tapped.
        val onImportOtdrReport = primaryArg as OtdrImporter
        val selectedOtdrFileName = secondaryArg as String
        // This is the constructor's loaded state. Only a successful importOtdrReport sets it to
        // true, and it gates the report name, analysis text, chart and event list below.
        val isAnalyzingOtdr = stateOne as MutableState<Boolean>
        val importedOtdrReportName = stateTwo as MutableState<String?>
        val otdrImportError = tertiaryArg as MutableState<String?>
        val lossValue = stateThree as MutableState<Double>
        val lengthValue = quaternaryArg as MutableState<Double>
        // The events list lives in the scope slot because this case passes no coroutine scope.
        val events = scope as MutableState<List<OtdrEvent>>
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding as PaddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // After a successful import the first card's value shows the imported file name, or an
            // empty string when that name is null. Before an import it shows the fixed resource
            // text.
            OtdrCard(
                androidx.compose.ui.res.stringResource(R.string.otdr_import_trace_title),
                androidx.compose.ui.res.stringResource(R.string.otdr_import_trace_body),
                if (isAnalyzingOtdr.value) {
                    importedOtdrReportName.value ?: ""
                } else {
                    androidx.compose.ui.res.stringResource(R.string.otdr_import_trace_value)
                },
            )

            Spacer(Modifier.height(12.dp))

            OtdrCard(
                androidx.compose.ui.res.stringResource(R.string.otdr_import_events_title),
                androidx.compose.ui.res.stringResource(R.string.otdr_import_events_body),
                androidx.compose.ui.res.stringResource(R.string.otdr_import_events_value),
            )

            Spacer(Modifier.height(12.dp))

            OtdrCard(
                androidx.compose.ui.res.stringResource(R.string.otdr_import_ref_title),
                androidx.compose.ui.res.stringResource(R.string.otdr_import_ref_body),
                androidx.compose.ui.res.stringResource(R.string.otdr_import_ref_value),
            )

            Spacer(Modifier.height(12.dp))

            // The import runs synchronously inside the click handler, with no coroutine, and
            // writes its results straight into the states read above.
            Button(
                onClick = {
                    importOtdrReport(
                        onImportOtdrReport,
                        selectedOtdrFileName,
                        importedOtdrReportName,
                        lossValue,
                        lengthValue,
                        events,
                        isAnalyzingOtdr,
                        otdrImportError,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                content = { ScreenComposables(4)(this, currentComposer, 0) },
            )

            // The error text shows under the button. A failed import after a successful one keeps
            // the earlier analysis on screen, because the analysis flag stays true.
            otdrImportError.value?.let { errorText ->
                Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Loss and length fill the two format arguments of otdr_import_analysis in that order.
            if (isAnalyzingOtdr.value) {
                Text(
                    text =
                        androidx.compose.ui.res.stringResource(
                            R.string.otdr_import_analysis,
                            lossValue.value,
                            lengthValue.value,
                        ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // The chart takes length first, then loss, then the event list.
                OtdrTraceChart(lengthValue.value, lossValue.value, events.value)
                // With no events the heading, event rows and GIS overlay are all skipped, but the
                // chart still draws.
                if (events.value.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = androidx.compose.ui.res.stringResource(R.string.otdr_route_events),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // Both when expressions must be exhaustive over the event type, so a new type
                    // added to the enum fails to compile here until it gets a label and a color.
                    events.value.forEach { event ->
                        val label =
                            when (event.type) {
                                OtdrEventType.SPLICE -> "Сварка"
                                OtdrEventType.REFLECTION -> "Отражение"
                                OtdrEventType.BREAK -> "ОБРЫВ"
                            }
                        val color =
                            when (event.type) {
                                OtdrEventType.SPLICE -> Color(0xFF2E7D32)
                                OtdrEventType.REFLECTION -> Color(0xFFF9A825)
                                OtdrEventType.BREAK -> Color(0xFFC62828)
                            }
                        // Each row joins the label, distanceKm and lossDb with separators and unit
                        // suffixes; only BREAK rows are bold.
                        Text(
                            text = "$label · ${event.distanceKm} км · ${event.lossDb} дБ",
                            color = color,
                            fontWeight = if (event.type == OtdrEventType.BREAK) FontWeight.Bold else FontWeight.Normal,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = androidx.compose.ui.res.stringResource(R.string.otdr_gis_overlay),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // When no report name was stored, the overlay gets the fixed fallback name
                    // from the code.
                    GisTraceOverlay(importedOtdrReportName.value ?: "трасса", lengthValue.value, events.value)
                }
            }
        }
    }

    /**
     * The cards come from the pre-sorted list passed in, while the take-all card counts open
     * orders in jobItems, so the two lists can differ until the caller sorts again.
     */
    @Composable
    private fun renderJobStackScreen(padding: Any?) {
        // vm is the constructor's sortedJobs, typed List<*>; jobStackItems keeps only its Job
        // entries.
        val vm = primaryArg as List<*>
        val s = scope as CoroutineScope
        val jobs = secondaryArg as JobRepository
        val sort = stateOne as MutableState<JobSortOrder>
        val jobItems = stateTwo as MutableState<List<Job>>
        val phones = tertiaryArg as MutableState<*>
        // toggle is the constructor's takenCount. TakeAllJobsCardContent sets it to the number of
        // orders accepted, and 0 hides the done message.
        val toggle = quaternaryArg as MutableState<Int>
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding as PaddingValues)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.job_stack_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                Icon(
                    Icons.AutoMirrored.Filled.Sort,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                // Each chip gets its own order and the current one, and writing sort.value lets
                // the caller re-sort on the next composition.
                SortChip(
                    JobSortOrder.NEWEST,
                    sort.value,
                    androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.job_stack_sort_newest),
                ) { sort.value = it }
                SortChip(
                    JobSortOrder.WORK_TYPE,
                    sort.value,
                    androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.job_stack_sort_type),
                ) { sort.value = it }
                SortChip(
                    JobSortOrder.ADDRESS,
                    sort.value,
                    androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.job_stack_sort_address),
                ) { sort.value = it }
            }

            Spacer(Modifier.height(12.dp))

            // The count is taken from jobItems on every composition; for example, three OPEN and
            // two other orders give 3.
            val openCount = jobItems.value.count { it.status == JobStatus.OPEN }
            // The take-all card needs at least two open orders; with one, or after a take-all
            // leaves none, the card is hidden.
            if (openCount >= 2) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f),
                        ),
                ) {
                    // stateThree is passed untyped as the busy flag; TakeAllJobsCardContent casts
                    // it so it can write true and false.
                    TakeAllJobsCardContent(s, jobs, openCount, stateThree, toggle, jobItems)
                }
            }
            // The outer check also adds the 12dp gap under the card. With one open order and
            // toggle at 0, neither the gap nor the message is drawn.
            if (openCount >= 2 || toggle.value > 0) {
                // This message stays visible while toggle is positive, even after fewer than two
                // jobs remain open.
                if (toggle.value > 0) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text =
                            androidx.compose.ui.res.stringResource(
                                R.string.job_stack_take_all_done,
                                toggle.value,
                            ),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(12.dp))
            }

            Spacer(Modifier.height(12.dp))

            // fillMaxSize lets the list take the rest of the column's height so it can scroll on
            // its own.
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The cards are built from the sorted list, but accepting one reloads jobItems.
                jobStackItems(vm, s, jobs, phones, jobItems)
            }
        }
    }

    @Composable
    private fun renderFieldToolsScreen(padding: Any?) {
        // FieldToolsBody is built from the slots, reordered to its own parameter order, and
        // invoked with the padding. The suppression covers the unchecked generic casts in this
        // call.
        @Suppress("UNCHECKED_CAST")
        FieldToolsBody(
            primaryArg as FieldToolsService, scope as CoroutineScope, stateOne as MutableState<Any?>, stateTwo as MutableState<Any?>,
            tertiaryArg as FieldToolsStore, secondaryArg as String, stateThree as MutableState<Any?>, quaternaryArg as Context,
        )(padding as androidx.compose.foundation.layout.PaddingValues)
    }

    /**
     * This case takes no padding and uses only a fixed 14dp inner padding, so the caller places
     * it.
     */
    @Composable
    private fun renderClientCardScreen() {
        val client = tertiaryArg as Client
        val refusalService = primaryArg as ClientRefusalService
        val clientCard = secondaryArg as ClientCardModel
        val context = quaternaryArg as Context
        // The scope slot holds the coroutine scope that runs the refusal act job.
        val createJob = scope as CoroutineScope
        val reject = stateOne as MutableState<String?>
        val rejectionNote = stateTwo as MutableState<String?>
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.client_refusal_title),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.client_refusal_body),
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // RefusalActJob is built on each click with the service, card model, client and
                // both states, and launched as the coroutine body. rejectionNote is what the note
                // below displays.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        createJob.launch(block = RefusalActJob(refusalService, clientCard, client, reject, rejectionNote))
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) {
                    ComposableButtonContent(5).invoke(this, currentComposer, 0)
                }
                // RefusalVideoCapture is the click handler itself. It gets the attachment state
                // and reject, and reject being non-null is what marks a video as attached for the
                // color and label here.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = RefusalVideoCapture(context, stateThree as MutableState<Any?>, reject as MutableState<Any?>),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            contentColor =
                                if (reject.value != null) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                        ),
                ) {
                    // The label switches between the two fixed texts on reject alone, the same
                    // test the button color uses.
                    Text(if (reject.value != null) "Видео приложено" else "Снять видео")
                }
            }
            // The note shows only once something has set rejectionNote to a non-null value.
            if (rejectionNote.value != null) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = rejectionNote.value!!,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * deviceId and deviceName are cast here but not passed on; only the code, loading, message and
     * activated states reach ActivateCodeAction.
     */
    @Composable
    private fun renderActivationScreen() {
        val s = scope as CoroutineScope
        val vm = primaryArg as ActivationService
        val deviceId = secondaryArg as String
        val deviceName = tertiaryArg as String
        // input is the constructor's code state and is bound two-way to the text field below.
        val input = stateOne as MutableState<String>
        val status = stateTwo as MutableState<Boolean>
        val state = stateThree as MutableState<String?>
        val activated = quaternaryArg as MutableState<Boolean>
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.activation_enter_code),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.activation_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.activation_code_label)) },
                singleLine = true,
            )
            Spacer(Modifier.height(16.dp))
            // The success and failure texts are resolved here because stringResource is composable
            // and cannot be called from inside the click handler. The action is rebuilt on every
            // composition with the current strings.
            Button(
                onClick = ActivateCodeAction(
                    input, status, state, activated, stringResource(R.string.activation_success),
                    stringResource(R.string.activation_failure), s, vm,
                ),
                modifier = Modifier.fillMaxWidth(),
                enabled = !status.value,
            ) {
                Text("Активировать")
            }
            // The message color follows activated, so the same text slot shows a success in the
            // primary color and anything else in the error color.
            if (state.value != null) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = state.value!!,
                    color =
                        if (activated.value) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.error
                        },
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Case 5's create button, as ActivationContent's: the month-subscription payment from [payments];
 * its id goes to [paymentId], its pay_url to [planResponse] (the page to open) and the whole
 * PaymentCreated to [paymentState]. A failure shows pay_create_error.
 */
private fun createPayment(
    context: Context, loading: MutableState<Boolean>, error: MutableState<String?>, paymentState: MutableState<*>,
    planResponse: MutableState<String?>, paymentId: MutableState<String?>, payments: PaymentRepository, scope: CoroutineScope,
) {
    // Setting loading first disables the create button right away, so a second tap cannot start a
    // second payment while this one is pending.
    loading.value = true
    // Clearing error hides the previous failure while the new attempt runs.
    error.value = null
    scope.launch {
        try {
            // The network call runs on the IO dispatcher, and the state writes that follow run
            // back on the scope's own dispatcher.
            val created = withContext(Dispatchers.IO) { payments.createPayment() }
            @Suppress("UNCHECKED_CAST")
            (paymentState as MutableState<Any?>).value = created
            paymentId.value = created.paymentId
            // A missing payUrl becomes an empty string. The screen still switches to the created
            // branch, and openPaymentUrl ignores the blank URL.
            planResponse.value = created.payUrl ?: ""
        } catch (e: AppException) {
            // Only AppException is caught here and turned into the localized message; other
            // exceptions are not caught.
            error.value = context.getString(R.string.pay_create_error)
        }
        // This runs after a success or a caught AppException and re-enables the create button.
        loading.value = false
    }
}

/** Opens the created payment's page in the browser; a blank or unopenable one is ignored. */
private fun openPaymentUrl(planResponse: MutableState<String?>, context: Context) {
    // For example, a null or whitespace-only URL returns here without starting any activity.
    val url = planResponse.value?.takeIf { it.isNotBlank() } ?: return
    try {
        // NEW_TASK lets the intent start even when context is not an Activity, and any exception
        // from startActivity, such as no app handling the URL, is swallowed.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: Exception) {
    }
}

/**
 * Case 4's import button, as OtdrImportScreen's: the seed trace (written first when missing) gives
 * the report name, loss, length and events and turns the analysis on; a failure's message goes to
 * [error].
 */
private fun importOtdrReport(
    importer: OtdrImporter, fileName: String, name: MutableState<String?>, loss: MutableState<Double>, length: MutableState<Double>,
    events: MutableState<List<OtdrEvent>>, analyzing: MutableState<Boolean>, error: MutableState<String?>,
) {
    // The error is cleared first, so a successful retry removes the old message.
    error.value = null
    try {
        // Every assignment below comes after this call, so if the import throws, none of the
        // report states change and only error is written.
        val trace = importer.importSeed(fileName)
        name.value = trace.fileName
        loss.value = trace.totalLossDb
        length.value = trace.lengthKm
        events.value = trace.events
        // The analysis flag is set last, after all its data is in place.
        analyzing.value = true
    } catch (e: Exception) {
        // An exception with a null message falls back to its toString text.
        error.value = e.message ?: e.toString()
    }
}

/**
 * Case 3's take-all card (TakeAllCardContent's layout): every OPEN order of [jobItems] is taken into
 * work, their count goes to [taken] and the open orders are reloaded. [busy] blocks a second tap.
 */
@Composable
private fun TakeAllJobsCardContent(
    scope: CoroutineScope, jobs: JobRepository, openCount: Int, busy: MutableState<*>, taken: MutableState<Int>,
    jobItems: MutableState<List<Job>>,
) {
    // busy is star-projected, so it is cast to MutableState<Any?> to write Boolean values. A null
    // initial value counts as not running.
    @Suppress("UNCHECKED_CAST")
    val running = busy as MutableState<Any?>
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.job_stack_take_all_title, openCount), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(R.string.job_stack_take_all_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // running is set before the launch, so the button is disabled on the very next
        // composition.
        Button(onClick = {
            running.value = true
            scope.launch {
                // Only OPEN orders from the current jobItems snapshot are tried, and the count
                // includes only those where tryAccept returned true. For example, three open
                // orders with two accepted set taken to 2, which the done message then shows.
                taken.value = withContext(Dispatchers.IO) { jobItems.value.filter { it.status == JobStatus.OPEN }.count { jobs.tryAccept(it.id) } }
                // Reloading replaces jobItems, so openCount is recomputed, and the card hides
                // itself when fewer than two open orders remain.
                jobItems.value = jobs.getOpenOrders()
                // This runs only when the coroutine completes normally; then the button is enabled
                // again.
                running.value = false
            }
        }, enabled = running.value != true) { Text(stringResource(R.string.job_stack_take_all_btn)) }
    }
}

/** Case 3's order cards (JobStackScreen's OrderCard): "Принять" takes the order and reloads [jobItems]. */
private fun LazyListScope.jobStackItems(sorted: List<*>, scope: CoroutineScope, jobs: JobRepository, phones: MutableState<*>, jobItems: MutableState<List<Job>>) {
    // Non-Job entries are dropped. Order ids serve as LazyColumn keys and so must be unique within
    // the list.
    items(sorted.filterIsInstance<Job>(), key = { it.id }) { order ->
        OrderCard(order, false, stringResource(R.string.job_stack_accept)) {
            // The list reloads only when tryAccept returns true; a refused accept leaves jobItems
            // unchanged.
            if (jobs.tryAccept(order.id)) jobItems.value = jobs.getOpenOrders()
        }
    }
}

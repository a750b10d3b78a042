/*
 * Two zero-argument callbacks that write their results into Compose MutableState objects handed in
 * by a screen. OtdrActionCallback asks the importer for a trace and copies it into the states;
 * when none comes back, it writes four fixed demo events to the OTDR cache as JSON and shows the
 * same values. ClientRequestAction starts PhotoTask.loadPayment in the given scope, passing it the
 * states to fill, unless the running flag is already set.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.CacheFolder
import app.field.EventType
import app.field.OtdrEvent
import app.field.OtdrImporter
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the saved OTDR trace into the screen state, or stores and shows a demo trace if there is none. */
class OtdrActionCallback(
    private val importer: OtdrImporter,
    private val fileName: String,
    private val fileNameState: MutableState<String>,
    private val totalLossState: MutableState<Double?>,
    private val lengthState: MutableState<Double?>,
    private val eventsState: MutableState<List<OtdrEvent>>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // A null result selects the demo branch; a non-null trace is copied field by field.
        val trace = importer.loadDemoTrace()
        if (trace != null) {
            fileNameState.value = trace.fileName
            totalLossState.value = trace.totalLossDb
            lengthState.value = trace.lengthKm
            eventsState.value = trace.events
            loading.value = true
            error.value = null
        } else {
            // No saved trace: build demo events and also store them as a JSON file.
            val demoEvents = listOf(
                OtdrEvent(distanceKm = 0.5, lossDb = 0.4, type = EventType.SPLICE),
                OtdrEvent(distanceKm = 2.1, lossDb = 0.1, type = EventType.REFLECTION),
                OtdrEvent(distanceKm = 4.8, lossDb = 0.6, type = EventType.SPLICE),
                OtdrEvent(distanceKm = 12.4, lossDb = 0.0, type = EventType.BREAK)
            )
            // The JSON is assembled from string templates with no escaping. Each event becomes,
            // for example, {"distanceKm":0.5,"lossDb":0.4,"type":"SPLICE"}, with the type written
            // by its enum name.
            val json = """{"fileName":"demo.sor","lengthKm":12.5,"totalLossDb":3.2,"degradationDb":null,"events":[${
                demoEvents.joinToString(",") {
                    """{"distanceKm":${it.distanceKm},"lossDb":${it.lossDb},"type":"${it.type.name}"}"""
                }
            }]}"""
            // The path is relative to the OTDR cache folder, and Kotlin's toByteArray encodes the
            // text as UTF-8.
            importer.repository.writeFile(CacheFolder.OTDR, "traces/demo.sor.json", json.toByteArray())
            // These values repeat the JSON literals above, so a change to one needs the same
            // change to the other.
            fileNameState.value = "demo.sor"
            totalLossState.value = 3.2
            lengthState.value = 12.5
            eventsState.value = demoEvents
            loading.value = true
            error.value = null
        }
    }
}

/** Starts a request with the client unless one is already running. */
class ClientRequestAction(
    private val context: Context,
    private val running: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val resultState: MutableState<PaymentCreated?>,
    private val statusState: MutableState<String?>,
    private val detailsState: MutableState<String?>,
    private val client: PaymentClient,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The check and set run synchronously before launch, so a second tap during a request does
        // nothing. Nothing here sets running back to false; the launched call receives that state.
        if (!running.value) {
            running.value = true
            // Clearing the error first keeps a previous attempt's message from showing during the
            // new request.
            error.value = null
            // The coroutine is PhotoTask.loadPayment (pay URL in statusState, payment id in detailsState).
            scope.launch { PhotoTask().loadPayment(context, client, running, resultState, statusState, detailsState, error) }
        }
    }
}

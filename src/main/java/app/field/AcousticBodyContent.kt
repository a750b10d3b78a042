/*
 * Wraps each task in a factory that returns a suspend CoroutineScope lambda, so the caller picks
 * where and when to launch it. The lambdas share no state with one another; each touches only the
 * objects passed to its factory, and some switch dispatchers or run until their scope is
 * cancelled.
 */
package app.field

import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.background.ForegroundRequest
import app.miriza.CatalogTool
import app.defect.ui.RoutePickerState
import app.fieldwork.RoadCache
import app.fieldwork.Route
import app.futures.CompleterHandle
import app.jobrunner.RUNNER_TAG
import app.jobrunner.WorkerRunner
import app.jobrunner.awaitResult
import app.jobs.JobWorker
import app.jobs.LogRegistry
import app.jobspec.JobSpec
import app.listeners.RouteSink
import app.routing.RouteSource
import kotlin.math.log10
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Polls every 200 ms while the scope is active, so cancelling the launching job is the only way to
 * stop it.
 */
fun measurePressureLevel(recorder: MediaRecorder, detector: AcousticDetector): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        val amplitude = recorder.maxAmplitude
        // Convert amplitude to SPL
        val db = if (amplitude > 0) {
            // Full scale 32767 gives 20·log10(1)+91 = 91 dB, 3277 gives about 71 dB, and zero or
            // negative amplitude falls to 0 dB; the result is then clamped to 0–120.
            20.0 * log10(amplitude / 32767.0) + 91.0
        } else 0.0
        detector.pasteLevel = db.coerceIn(0.0, 120.0)
        Log.d("AcousticDetector", "SPL: ${"%.1f".format(detector.pasteLevel)} dB")
        delay(200) // 5Hz sampling
    }
}

/**
 * The fetches run in order, the later two keyed by the route's id; any Exception from any of them
 * yields null rather than a partial result.
 */
fun loadRouteDetails(state: RoutePickerState): suspend CoroutineScope.() -> Triple<Route, List<*>, List<*>>? = {
    try {
        val route = state.api.fetchRoute()
        val entries = state.api.fetchEntries(route.id, true)
        val extras = state.api.fetchExtras(route.id)
        Triple(route, entries, extras)
    } catch (e: Exception) {
        null
    }
}

/**
 * Routes the block's outcome to the completer: a value is set, cancellation cancels the future,
 * and any other Throwable goes to setException.
 */
fun completeWith(block: suspend CoroutineScope.() -> Any?, completer: CompleterHandle): suspend CoroutineScope.() -> Unit = {
    try {
        completer.set(block())
    } catch (e: CancellationException) {
        // Mark the completer as settled and cancel its future without notifying it back
        completer.attemptedSetting = true
        val future = completer.future
        // References are cleared only when the cancel succeeds; a future that already finished
        // keeps them.
        if (future != null && future.delegate.cancel(true)) {
            completer.tag = null
            completer.future = null
            completer.cancellationFuture = null
        }
    } catch (e: Throwable) {
        completer.setException(e)
    }
}

fun runWorker(runner: WorkerRunner, worker: JobWorker, foregroundRequest: ForegroundRequest): suspend CoroutineScope.() -> Any? = {
    val spec = runner.spec
    val context = runner.appContext
    // Expedited work below API 31 goes through the foreground request on the main thread first
    if (spec.expedited && Build.VERSION.SDK_INT < 31) {
        // The update must finish on the main-thread executor before the worker starts.
        withContext(runner.taskExecutor.mainThreadExecutor.asCoroutineDispatcher()) {
            foregroundRequest.update(worker, spec, context)
        }
    }
    LogRegistry.get().debug(RUNNER_TAG, "Starting work for " + spec.workerClassName)
    val future = worker.startWork()
    awaitResult(future, worker)
}

fun spliceOnIo(first: String, second: String, tool: CatalogTool): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        tool.splice(first, second)
    }
}

fun loadRoads(
    cache: RoadCache,
    items: MutableState<List<Any>>,
    loading: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) { cache.fetchAll() }
        .onSuccess {
            items.value = it
            loading.value = false
        }
        .onFailure {
            items.value = emptyList()
            loading.value = false
        }
}

/**
 * Indexes size - 2, so the back stack must hold at least two entries.
 */
fun <T> seekToPrevious(
    transitionState: SeekableTransitionState<T>,
    backStack: State<List<T>>,
    progress: MutableFloatState
): suspend CoroutineScope.() -> Unit = {
    val previous = backStack.value[backStack.value.size - 2]
    transitionState.seekTo(progress.floatValue, previous)
}

/**
 * Suspends while the flow emits, passing each state with the spec to the sink.
 */
fun listenForChanges(source: RouteSource, spec: JobSpec, sink: RouteSink): suspend CoroutineScope.() -> Unit = {
    source.observe(spec).collect { state ->
        sink.onStateChanged(spec, state)
    }
}

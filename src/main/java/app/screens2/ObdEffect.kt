package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs the install check on the IO dispatcher and clears [modelInstalled]
 * when the check fails.
 */
suspend fun checkModelInstalled(
    context: Context,
    currentModelInfo: MutableState<String?>,
    modelInstalled: MutableState<Boolean>,
    modelSha: MutableState<String?>,
    loadingModels: MutableState<Boolean>,
    modelUrl: MutableState<String?>
) {
    val callback = ModelInstallCallback(
        currentModelInfo,
        modelInstalled,
        modelSha,
        context,
        loadingModels,
        modelUrl
    )
    // Only a failed check clears the flag; a successful one leaves it as it was, since nothing
    // here sets it to true.
    val installed = withContext(Dispatchers.IO) { checkInstall(context, callback) }
    if (!installed) {
        modelInstalled.value = false
    }
}

/**
 * Polls ECU snapshots every two seconds, skipping a round while [loadingModels]
 * is set. Does nothing when there is no adapter and [modelInstalled] is false.
 */
suspend fun pollObdSnapshots(
    scanner: ObdScanner,
    adapterState: MutableState<String?>,
    loadingModels: MutableState<Boolean>,
    modelInstalled: MutableState<Boolean>,
    logLine: MutableState<EcuSnapshot?>,
    savedPath: MutableState<String?>
) {
    // This is checked once at the start, so a later adapter or install does not start polling.
    if (adapterState.value == null && !modelInstalled.value) return
    delay(2000)
    while (true) {
        if (!loadingModels.value) {
            val snap = withContext(Dispatchers.IO) {
                fetchOnce(modelInstalled, savedPath, scanner)
            }
            // A null fetch keeps the previous snapshot on screen.
            if (snap != null) {
                logLine.value = snap
            }
        }
        // The loop ends only by cancellation, which delay observes; skipped rounds still wait
        // here.
        delay(2000)
    }
}

/**
 * Registers [observer] with the database's invalidation tracker, then runs
 * [callable] and sends its result for every signal on [observerChannel].
 * The observer is removed again when the loop ends or fails.
 */
suspend fun <R> observeTableChanges(
    db: RoomDatabase,
    observer: InvalidationTracker.Observer,
    observerChannel: Channel<Unit>,
    callable: Callable<R>,
    resultChannel: Channel<R>
) {
    db.invalidationTracker.addObserver(observer)
    try {
        for (signal in observerChannel) {
            val result = callable.call()
            resultChannel.send(result)
        }
    } finally {
        // This also runs on cancellation, so a cancelled collector leaves no observer registered.
        db.invalidationTracker.removeObserver(observer)
    }
}

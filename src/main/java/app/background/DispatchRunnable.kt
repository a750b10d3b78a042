/*
 * Groups unrelated deferred jobs behind one Runnable. A constructor stores three untyped arguments
 * and a case number, and run casts them to the types that case expects before doing the work. The
 * jobs include work-database lookups and bindings, executor hand-offs, listener swaps, emoji font
 * loading, preview surface attachment, guarded completion of a completer, event encoding and
 * scheduling, work-spec completion bookkeeping and camera callback registration. Arguments of the
 * wrong type for the chosen case fail with ClassCastException when run is called.
 */
package app.background

import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.view.Surface
import androidx.lifecycle.k0_2
import androidx.work.impl.WorkDatabase
import app.adapter.IndexedTask
import app.adapter.SurfaceHolderInfo
import app.callbacks.ClickHandlerHolder
import app.callbacks.EntryKey
import logutil.LogTagger
import workmodel.EventHandler
import workmodel.LifecycleHolder
import workmodel.ScheduleListener
import workmodel.SchedulerArgs
import cameracore.CallbackRunnable
import cameracore.CameraDevice
import cameracore.CameraStateListener
import mapping.WorkSpecMapper
import executors.ExecutorHolder
import records.ObserverRecord
import emoji.EmojiLoaderHolder
import emoji.FontLoaderState
import emoji.FontLoaderTask
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import encoders.EventEncoder
import futures.CompleterHandle
import futures.FutureHolder
import transport.EventContext
import transport.EventPayload

import preview.SurfaceViewHolder
import support.FailureCallback
import support.FontProviderLookup
import support.SessionBinder
import worklog.LogRegistry
import dispatch.EventDispatcher
import workruntime.ConfigListener
import workruntime.ConfigSet
import workruntime.ConfigUpdate
import workruntime.SessionKey
import workruntime.WorkSpecRef
import capture.CaptureSession
import scheduling.EventScheduler
import session.CameraSessionConfigurer
import session.CameraSessionHolder
import storage.SqlQuery

// Runs one of several deferred tasks, chosen by caseIndex, on the three stored arguments.
class DispatchRunnable(
    val owner: Any?,
    val argument: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Runnable {

    /**
     * Builds a case 8 runnable, storing the flag, completer and action as owner, argument and
     * extra in that order.
     */
    constructor(cancelled: AtomicBoolean, completer: CompleterHandle, action: () -> Any?) :
        this(cancelled, completer, action, 8)

    /**
     * Builds a case 9 runnable, storing the dispatcher, context and payload as owner, argument and
     * extra.
     */
    constructor(dispatcher: EventDispatcher, eventContext: EventContext, schedulerArgs: SchedulerArgs?, payload: EventPayload) :
        this(dispatcher, eventContext, payload, 9)

    override fun run() = when (caseIndex) {
        0 -> {
            val workDatabase = owner as WorkDatabase
            val name = argument as String
            val sessionKey = extra as SessionKey
            val dao = workDatabase.u()
            // Selects ids of work specs linked to the given name through workname whose state is
            // not 2, 3 or 5; the name is bound to the single placeholder.
            val query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
            query.bindString(1, name)
            val database = dao.database
            database.ensureReady()
            val cursor = database.query(query)
            val ids = try {
                val list = ArrayList<String>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0))
                }
                list
            } finally {
                // Cursor and query are released even if reading a row throws.
                cursor.close()
                query.release()
            }
            // Binding runs only after the cursor is closed, working from the copied list. An empty
            // result binds nothing.
            for (index in 0 until ids.size) {
                SessionBinder.bind(sessionKey, ids[index])
            }
            Unit
        }
        1 -> {
            val executorHolder = owner as ExecutorHolder
            val record = argument as ObserverRecord
            val completer = extra as CompleterHandle
            executorHolder.execute(IndexedTask(7, record, completer))
            Unit
        }
        2 -> {
            val holder = owner as LifecycleHolder
            val previous = argument as CameraStateListener?
            val next = extra as CameraStateListener
            val liveData = holder.observable as k0_2
            // The previous listener is passed to i only when one exists; the next listener always
            // goes to f.
            if (previous != null) {
                liveData.i(previous)
            }
            liveData.f(next)
            Unit
        }
        3 -> {
            val holder = owner as EmojiLoaderHolder
            val callback = argument as FailureCallback
            val executor = extra as ThreadPoolExecutor
            try {
                // A missing provider is turned into an exception so that the catch below reports
                // it like any other failure.
                val config = FontProviderLookup.lookup(holder.source)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                val loaderState = config.loader as FontLoaderState
                // The executor is stored in the loader state under its lock before load is called,
                // so it is already set when loading starts.
                synchronized(loaderState.lock) {
                    loaderState.executor = executor
                }
                config.loader.load(FontLoaderTask(callback, executor))
            } catch (e: Throwable) {
                // Any failure from lookup or load is passed to the callback, and the executor is
                // shut down so it does not stay alive after a failed start.
                callback.fail(e)
                executor.shutdown()
            }
            Unit
        }
        4 -> {
            val holder = owner as ClickHandlerHolder
            val whenActive = argument as Runnable
            val otherwise = extra as Runnable
            // Exactly one of the two runnables runs, chosen by the holder's active flag at the
            // moment run is called.
            if (holder.active) whenActive.run() else otherwise.run()
            Unit
        }
        5 -> {
            val handler = owner as EventHandler
            val key = argument as EntryKey
            val entry = extra as Map.Entry<*, *>
            handler.handle(key, entry)
            Unit
        }
        6 -> {
            val holder = owner as SurfaceViewHolder
            val surfaceHolderInfo = argument as SurfaceHolderInfo
            val callbackRunnable = extra as CallbackRunnable
            val surfaceViewImpl = holder.state
            surfaceViewImpl.clearPending()
            // When a skip is pending, the flag is cleared and the request is dismissed with its
            // completer set to null instead of being attached.
            if (surfaceViewImpl.pendingSkip) {
                surfaceViewImpl.pendingSkip = false
                surfaceHolderInfo.dismiss()
                surfaceHolderInfo.completer.set(null)
            } else {
                surfaceViewImpl.request = surfaceHolderInfo
                surfaceViewImpl.listener = callbackRunnable
                val surfaceSize = surfaceHolderInfo.resolution
                surfaceViewImpl.surfaceSize = surfaceSize

                // ready is reset before attaching. If attachSurface returns false, the surface
                // holder gets the requested resolution as a fixed size and waits for a new
                // Surface.
                surfaceViewImpl.ready = false
                if (!surfaceViewImpl.attachSurface()) {
                    LogTagger.log("SurfaceViewImpl", "Wait for new Surface creation.")
                    surfaceViewImpl.parent.surfaceView.holder.setFixedSize(surfaceSize.width, surfaceSize.height)
                }
            }
            Unit
        }
        7 -> {
            val cancelled = owner as AtomicBoolean
            val completer = argument as CompleterHandle
            val action = extra as () -> Any?
            if (!cancelled.get()) {
                try {
                    completer.set(action.invoke())
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            Unit
        }
        8 -> {
            val cancelled = owner as AtomicBoolean
            val completer = argument as CompleterHandle
            val action = extra as () -> Any?
            if (!cancelled.get()) {
                try {
                    completer.set(action.invoke())
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            Unit
        }
        9 -> {
            val dispatcher = owner as EventDispatcher
            val eventContext = argument as EventContext
            val backendName = eventContext.backendName
            val payload = extra as EventPayload
            val logger = EventDispatcher.LOGGER

            try {
                val registry = dispatcher.backendRegistry

                // The backend is looked up by the context's backend name; a missing backend only
                // produces a warning.
                val backend = registry.get(backendName)

                if (backend == null) {
                    val message = "Transport backend '$backendName' is not registered"
                    logger.warning(message)
                    // The exception is only built, never thrown.
                    IllegalArgumentException(message)
                } else {
                    // The backend encodes the payload, and the result is submitted to the
                    // scheduler together with the dispatcher and context.
                    val encodingResult = (backend as EventEncoder).encode(payload)
                    (dispatcher.scheduler as EventScheduler).submit(CallbackRunnable(dispatcher, eventContext, encodingResult, 7))
                }
            } catch (exception: Exception) {
                // Exceptions from lookup, encoding or submission are logged and not rethrown.
                logger.warning("Error scheduling event ${exception.message}")
            }
            Unit
        }
        10 -> {
            val configSet = owner as ConfigSet
            val futureHolder = argument as FutureHolder
            val workSpecRef = extra as WorkSpecRef
            // reschedule stays true when the wait is interrupted or the future failed; only a
            // completed future returning false turns it off.
            var reschedule = true
            try {
                reschedule = futureHolder.future.get() as Boolean
            } catch (e: InterruptedException) {
                reschedule = true
            } catch (e: ExecutionException) {
                reschedule = true
            }
            synchronized(configSet.lock) {
                val keyRef = WorkSpecMapper.toKey(workSpecRef.spec)
                val key = keyRef.id
                // The identity check removes the key only while it still maps to this exact ref,
                // so a newer ref registered under the same key is kept.
                if (configSet.find(key) === workSpecRef) {
                    configSet.remove(key)
                }
                LogRegistry.get().log(ConfigSet.TAG, "${ConfigSet::class.java.simpleName} $key executed; reschedule = $reschedule")
                // Every listener is notified inside the lock with the mapped key and the flag,
                // even when nothing was removed.
                configSet.listeners.forEach { listener -> (listener as ConfigListener).onExecuted(keyRef, reschedule) }
            }
            Unit
        }
        11 -> {
            val listener = owner as ScheduleListener
            val update = argument as ConfigUpdate
            val handler = extra as EventHandler
            (listener.target as ConfigSet).start(update, handler)
            Unit
        }
        12 -> {
            val session = owner as CaptureSession
            val executor = argument as Executor
            val device = extra as CameraDevice
            val registry = session.registry
            (registry.callbacks as HashSet<CameraDevice?>).add(device)
            (registry.executors as ArrayMap<CameraDevice, Executor>)[device] = executor
            Unit
        }
        else -> {
            val holder = owner as CameraSessionHolder
            val captureSession = argument as CameraCaptureSession
            val surface = extra as Surface
            // Every caseIndex outside 0 to 12 lands here.
            CameraSessionConfigurer.dispatch(holder.delegate, captureSession, surface)
            Unit
        }
    }
}

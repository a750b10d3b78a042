package app.adapter

import activityhooks.ActivityCallbackTarget
import activityhooks.ActivityResultRunnable
import alerts.AlertEvent
import alerts.SendResult
import alerts.SendSkipped
import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.lifecycle.k0_2
import app.background.CommandGuard
import app.callbacks.ClickHandlerHolder
import app.callbacks.FrameAvailableListener
import app.callbacks.SurfaceOutputEntry
import app.callbacks.TextureRenderer
import app.field.CrashReporter
import app.navigation.core.BatteryTracker
import app.scheduling.TokenScheduler
import cameracore.CameraDeviceHandle
import cameracore.CameraSource
import cameracore.CameraStateEvent
import cameracore.CameraStatus
import cameracore.DeferrableSurface
import cameracore.ObserverAdapter
import cameracore.PendingCallback
import cameracore.ResultCallback
import cameracore.SessionSetup
import cameracore.UseCaseEntry
import camerasession.CameraCaptureController
import camerasession.CaptureResultFilter
import camerasession.CaptureResultMatcher
import camerasession.CaptureSessionControl
import camerasession.DelayedCapture
import capture.CaptureRequestData
import channels.ChannelEntry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import completers.CompleterHandle
import config.ConfigListener
import config.ConfigSet
import config.ConfigUpdate
import config.SessionKey
import events.EventHandler
import events.EventRecord
import events.LifecycleHolder
import fonts.FontLoadCallback
import functional.ConsumerWrapper
import futures.CameraProviderFuture
import futures.ChainedFuture
import futures.FutureCompletion
import futures.FutureTransforms
import futures.ObserverRecord
import handlers.HandlerScheduler
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import logging.LogTagger
import runnables.SurfaceRunnable
import streamcontrol.ControllerBinder
import streamcontrol.ControllerState
import streamcontrol.StateTransitionHandler
import streamcontrol.SurfaceManager
import streamstate.StreamStateTracker
import support.ExecutorHub
import support.FutureFactory
import support.SessionBinder
import text.StringUtils

/**
 * Runs one of several small tasks, chosen by [opcode], on the two arguments it was created with.
 */
class DispatchRunnable(
  val opcode: Int,
  val arg1: Any?,
  val arg2: Any?
) : Runnable
{
  override fun run()
  {
    when (opcode)
    {
      0 -> { (arg2 as ResultCallback).onComplete(arg1) }
      // Only the second pair may be null.
      1 -> { (arg1 as CallbackPair).complete(); (arg2 as CallbackPair?)?.complete() }
      2 -> { (arg2 as ResultCallback).onComplete(arg1) }
      3 -> { (arg1 as BiometricColors).applyConfig(arg2 as SurfaceHolderInfo) }
      4 -> { val sessionKey = arg1 as SessionKey; SessionBinder.bind(sessionKey, (arg2 as UUID).toString()) }
      5 -> { val activity = arg1 as ComponentActivity; val target = arg2 as ActivityCallbackTarget; activity.a.a(ActivityResultRunnable(target, activity)) }
      6 ->
      {
        val surface = arg1 as DeferrableSurface
        val stackTrace = arg2 as String
        try
        {
          // Blocks this thread until the surface's termination future finishes, so it must run off
          // any thread that completes that future.
          surface.terminationFuture.get()
          // The active-surface count drops only after termination succeeds. A failed termination
          // leaves the count unchanged and goes to the catch below.
          surface.notifyTerminated(DeferrableSurface.activeSurfaces.decrementAndGet(), DeferrableSurface.nextId.get(), "Surface terminated")
        } catch (e: Exception)
        {
          // The stack trace passed in as arg2 was captured by the caller, so the log shows where
          // the surface came from rather than this runnable's frame.
          LogTagger.log("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
          // closed and useCount are read under the surface's lock so the message shows a
          // consistent pair.
          synchronized(surface.lock) {
            throw IllegalArgumentException(
              String.format(
                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                surface,
                surface.closed,
                surface.useCount
              ),
              e
            )
          }
        }
      }
      7 ->
      {
        val future = arg1 as ObserverRecord
        val completer = arg2 as CompleterHandle
        // Acts only if the future has not finished yet. The completer gets the timeout before the
        // cancel, so the timeout is the failure it reports.
        if (!future.isDone)
        {
          completer.setException(TimeoutException("Cannot complete surfaceList within 5000"))
          future.cancel(true)
        }
      }
      8 -> { val holder = arg1 as LifecycleHolder; val adapter = arg2 as ObserverAdapter; (holder.liveData as k0_2).i(adapter) }
      9 ->
      {
        val adapter = arg1 as ObserverAdapter
        val stateEvent = arg2 as CameraStateEvent
        // Only forward the new state while the adapter is active.
        if (adapter.active.get())
        {
          val cameraController: StreamStateTracker = adapter.observer
          val state = stateEvent.value as CameraStatus?
          if (state != CameraStatus.CLOSING && state != CameraStatus.CLOSED
            && state != CameraStatus.RELEASING && state != CameraStatus.RELEASED
          )
          {
            // Starts a new chain only for opening-type states and only when none is in flight.
            // busy keeps repeated OPEN events from stacking chains. A null or other state is
            // ignored.
            if ((state == CameraStatus.OPENING || state == CameraStatus.OPEN || state == CameraStatus.PENDING_OPEN)
              && !cameraController.busy
            )
            {
              val cameraSource = cameraController.cameraSource as CameraSource
              cameraController.setState(ControllerState.IDLE)
              val callbacks = ArrayList<Any?>()
              val future: CameraProviderFuture =
                FutureTransforms.chain(
                  ChainedFuture.from(FutureFactory.create(PendingCallback(cameraController, cameraSource, callbacks))),
                  StateTransitionHandler(cameraController),
                  ExecutorHub.executor()
                )
              val f: ChainedFuture = FutureTransforms.chain(
                future,
                DelegatingAdapter(
                  StateTransitionHandler(cameraController), 0x10
                ),
                ExecutorHub.executor()
              )
              cameraController.stateFuture = f
              val b = EventHandler(
                cameraController,
                false,
                callbacks,
                cameraSource,
                0x11
              )
              f.addListener(ExecutorHub.executor(), FutureCompletion(0, f, b))
              // busy is set once the listener is attached. The closing branch clears it and
              // cancels stateFuture.
              cameraController.busy = true
            }
          } else
          {
            // This is a state we should close on.
            cameraController.setState(ControllerState.IDLE)
            if (cameraController.busy)
            {
              cameraController.busy = false
              val stateFuture = cameraController.stateFuture as ChainedFuture?
              if (stateFuture != null)
              {
                // cancel(false) does not interrupt work already running. Clearing stateFuture lets
                // the next open start a fresh chain.
                stateFuture.cancel(false)
                cameraController.stateFuture = null
              }
            }
          }
        }
      }
      10 ->
      {
        val d = arg1 as ClickHandlerHolder
        val c = arg2 as SurfaceOutputEntry
            val executor = d.executor
            val nextUpdateRunnable = SurfaceRunnable(1, d, c)
            var pendingFlush: Boolean
            // The executor and runnable are swapped and pendingFlush is read in one locked step,
            // so a flush flagged before registration still reaches the new runnable. notifyUpdate
            // runs outside the lock.
            synchronized(c.lock) {
              c.updateExecutor = executor
              c.updateRunnable = nextUpdateRunnable
              pendingFlush = c.pendingFlush
            }
            if (pendingFlush) {
              c.notifyUpdate()
            }
            val surface = c.surface
            val renderer = d.renderer
            renderer.setActive(true)
            renderer.prepare()
            val surfaceMap = renderer.surfaces
            // The placeholder is added only when the surface is missing, so an existing entry is
            // kept.
            if (!surfaceMap.containsKey(surface)) {
              surfaceMap[surface] = TextureRenderer.placeholder
            }
            d.outputSurfaces[c] = surface
          }
      11 ->
      {
        val d = arg1 as ClickHandlerHolder
        val c = arg2 as SurfaceHolderInfo
        d.frameCount++

        val renderer = d.renderer
        renderer.setActive(true)
        renderer.prepare()
        val textureId = renderer.textureId
        val surfaceTexture = SurfaceTexture(textureId)

        // The buffer size is set before the Surface wraps the texture, so frames come in at the
        // requested size.
        surfaceTexture.setDefaultBufferSize(
          c.size.width,
          c.size.height
        )
        val surface = Surface(surfaceTexture)

        // Provide the surface.
        c.provide(
          surface,
          d.executor,  // Target executor
          FrameAvailableListener(d, surfaceTexture, surface)
        )
        surfaceTexture.setOnFrameAvailableListener(
          d,  // callback
          d.handler
        ) // callback handler
      }
      12 ->
      {
        val output = arg1 as SurfaceOutputEntry
        ((arg2 as AtomicReference<*>).get() as ConsumerWrapper).accept(SurfaceOutputEvent(output))
      }
      13 -> {
        val msg = arg1 as String
        val stack = arg2 as String
        try {
          val encodedMsg   = CrashReporter.urlEncode(msg)
          val encodedStack = CrashReporter.urlEncode(StringUtils.truncate(3000, stack))
          val encodedVer   = CrashReporter.urlEncode("1.3.0")
          val urlStr = "https://crash-reports.example/api/v1/crash?msg=$encodedMsg&stack=$encodedStack&ver=$encodedVer"
          val conn = URL(urlStr).openConnection() as HttpURLConnection
          conn.requestMethod  = "GET"
          conn.connectTimeout = 4000
          conn.readTimeout    = 4000
          // Reading responseCode sends the request. disconnect runs even if that read throws.
          // Every failure is swallowed, so reporting never throws out of run. The call can take up
          // to 4000 ms to connect plus 4000 ms to read.
          try { conn.responseCode } finally { conn.disconnect() }
        } catch (ignored: Exception) {
        }
      }
      14 -> { val scheduler = arg1 as HandlerScheduler; val holder = arg2 as SurfaceHolderInfo; (scheduler.target as ControllerBinder).surfaceTarget.applyConfig(holder) }
      15 -> {
        val playerViewBinder = arg1 as SurfaceManager
        val surfaceHolderInfo = arg2 as SurfaceHolderInfo
        // Compared by identity. Only the holder still current is cleared, so a newer holder set
        // since then stays. The pending callback is cancelled either way.
        if ((playerViewBinder.currentHolder != null) && (playerViewBinder.currentHolder === surfaceHolderInfo)) {
          playerViewBinder.currentSurface = null
          playerViewBinder.currentHolder = null
        }
        if (playerViewBinder.pendingCallback != null)
        {
          playerViewBinder.pendingCallback!!.cancel()
          playerViewBinder.pendingCallback = null
        }
      }
      16 -> { (arg1 as FontLoadCallback).onFontRetrieved(arg2 as Typeface) }
      // Listeners are called while the lock is held, so the set cannot change during dispatch.
      17 -> { val configSet = arg1 as ConfigSet; val eventRecord = arg2 as EventRecord; synchronized(configSet.lock) { for (x in configSet.listeners) { (x as ConfigListener).onConfigUpdate(eventRecord, false) } } }
      // false tells the job scheduler not to reschedule this job.
      18 -> { val jobService = arg1 as JobInfoSchedulerService; jobService.jobFinished(arg2 as JobParameters, false) }
      19 -> {
        val session = arg1 as CaptureSessionControl
        val completer = arg2 as CompleterHandle
        val timeout = session.timeoutMillis()
        FutureTransforms.chainWithTimeout(
          true,
          FutureFactory.create(DelayedCapture(session, timeout)), completer,
          ExecutorHub.executor()
        )
      }
      20 -> { val session = arg1 as CaptureSessionControl; val callback = arg2 as CameraDeviceHandle; val l = session.listeners; l.listeners.remove(callback); l.callbacks.remove(callback) }
      21 -> { (arg1 as CameraDeviceHandle).addSessionConfig(arg2 as SessionSetup) }
      22 -> { (arg1 as CameraDeviceHandle).setRepeatingRequest(arg2 as CaptureRequestData) }
      // Matches are collected first and removed after the loop, so the set is not changed while it
      // is being iterated. Each matcher is removed after its first match.
      23 -> { val filter = arg1 as CaptureResultFilter; val result = arg2 as TotalCaptureResult; val removeList = mutableSetOf<CaptureResultMatcher>(); val matchers = filter.matchers; for (x in matchers) { if (x.matches(result)) { removeList += x } }; if (removeList.isNotEmpty()) { matchers.removeAll(removeList) } }
      24 -> { (arg1 as Surface).release(); (arg2 as SurfaceTexture).release() }
      // With no latest request the completer gets false and the map is not looked up.
      25 -> { val manager = arg1 as CameraCaptureController; val completer = arg2 as CompleterHandle; val captureRequest = manager.latestRequest; if (captureRequest == null) { completer.set(false) } else { completer.set(manager.useCaseMap.lookup(CameraCaptureController.buildKey(captureRequest))) } }
      // The entry is dropped only when it is no longer attached. refresh runs even if the key was
      // absent.
      26 -> { val cameraCaptureController = arg1 as CameraCaptureController; val key = arg2 as String; cameraCaptureController.log("Use case $key INACTIVE", null); val used = cameraCaptureController.useCaseMap.useCases; if (used.containsKey(key)) { val entry = used[key] as UseCaseEntry; entry.active = false; if (!entry.attached) { used.remove(key) } }; cameraCaptureController.refresh() }
      27 -> { val tokenScheduler = arg1 as TokenScheduler; val update = arg2 as ConfigUpdate; tokenScheduler.processor.dispatch(update, 3) }
      28 -> {
        val command = arg1 as Runnable
        val guard = arg2 as CommandGuard
        try {
          // The guard is released even when the command throws. The exception still propagates.
          command.run()
        } finally {
          guard.release()
        }
      }
      else -> { val pushListenerEntries = arg1 as List<ChannelEntry>; val batteryTracker = arg2 as BatteryTracker; for (channelEntry in pushListenerEntries) { val level = batteryTracker.level; val filter = channelEntry.filter; val result: SendResult = if (filter.accepts(level)) { AlertEvent(filter.resolve()) } else { SendSkipped }; channelEntry.holder.channel.trySend(result) } }
    }
  }

}

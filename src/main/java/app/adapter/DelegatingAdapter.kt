package app.adapter

import activity.MenuInvalidator
import android.media.Image
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.t0_2
import androidx.work.impl.WorkDatabase
import async.AsyncResult
import backend.BackendPlatform
import backend.ForwardedRecord
import binder.ParcelHelper
import box.Box
import camera.CaptureHook
import camera.CaptureHooks
import camera.ConfigSource
import camera.GuardedState
import camera.ImageListener
import camera.ImageSource
import checks.Checks
import client.RequestData
import concurrent.CompleterAttacher
import concurrent.ResultCompleter
import func.Transform
import futures.AsyncTransform
import futures.ChainFuture
import futures.CombinedFuture
import futures.ResultCallback
import futures.Results
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Filter
import java.util.logging.Level
import java.util.logging.Logger
import log.LogHelper
import logdata.Keys
import logdata.LogEntry
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import pages.Page
import pages.PageActivity
import pages.PageManager
import platform.Platforms
import processing.FrameProcessor
import processing.PendingTask
import processing.ProcessorOutput
import remote.ClientCall
import service.ServiceClient
import service.ServiceProxy
import signal.CancelSignal
import tasks.CompletionSource
import widget.ActionPresenter
import widget.MenuHoverListener
import widget.MenuItemClickListener

/**
 * Multi-purpose adapter: [kind] selects the behaviour and [delegate] holds the wrapped object.
 */
open class DelegatingAdapter(var delegate: Any?, val kind: Int) : ResultCallback, ImageSource, ConfigSource,
    ClientCall, CompleterAttacher, AsyncTransform, MenuHoverListener, PresenterCallback, MenuCallback,
    MenuItemClickListener {
    /**
     * The delegate depends on kind: 12 gets a GuardedState over a fresh lock object, 14 an empty
     * ConcurrentHashMap, 19 null, and every other kind an empty AtomicReference. For example, kind
     * 5 starts with AtomicReference(null).
     */
    constructor(kind: Int) : this(when (kind) {
        12 -> GuardedState(Any())
        14 -> ConcurrentHashMap<Any, Any>()
        19 -> null
        else -> AtomicReference<Any?>(null)
    }, kind)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 8)

    /**
     * The delegate is a new empty CopyOnWriteArrayList and the kind is 4.
     */
    constructor(invalidator: MenuInvalidator) : this(CopyOnWriteArrayList<Any>(), 4) {
        HashMap<Any, Any>()
    }

    private fun reportError(e: Throwable) {

    }

    /**
     * The caller's listener is wrapped in a ListenerRelay built with this adapter before it is
     * registered, so the underlying reader only ever sees the relay.
     */
    override fun addListener(listener: ImageListener, executor: Executor) {
        return (delegate as ImageReaderDelegate).addListener(ListenerRelay(3, this, listener), executor)
    }

    override fun getImageFormat(): Int {
        return (delegate as ImageReaderDelegate).getImageFormat()
    }

    override fun acquireNextImage(): ImageFrame? {
        ((delegate as ImageReaderDelegate).acquireNextImage() ?: return null)
        Checks.checkState("Pending request should not be null", false)
        throw NullPointerException()
    }

    /**
     * The plane accessors need an Image.Plane delegate; any other delegate makes the cast throw
     * ClassCastException.
     */
    fun getBuffer2(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    fun getPixelStride2(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    fun getRowStride2(): Int {
        return (delegate as Image.Plane).rowStride
    }

    /**
     * Builds a forwarded record whose level is at least WARNING. An INFO entry (800 < 900) is
     * raised to WARNING, and a SEVERE entry (1000) stays SEVERE. The message is "LOGGING ERROR: ",
     * then the exception message, a newline and the entry's details. The record is published as
     * forced only when the entry's metadata holds WAS_FORCED set to true.
     */
    fun reportLoggingError(e: RuntimeException, entry: LogEntry) {
        (Platforms.current as BackendPlatform).component.javaClass
        val record = ForwardedRecord(entry)
        val entryLevel: Level = entry.level
        val intValue = entryLevel.intValue()
        val level: Level = Level.WARNING
        record.level = if (intValue >= level.intValue()) entryLevel else level
        record.thrown = e
        val builder = StringBuilder("LOGGING ERROR: ")
        builder.append(e.message)
        builder.append('\n')
        ForwardedRecord.appendDetails(entry, builder)
        record.message = builder.toString()
        val metadata = entry.metadata
        publish(record, metadata != null && true == metadata.find(Keys.WAS_FORCED))
    }

    /**
     * A null delegate does nothing. Otherwise the soft keyboard is hidden for the view's window
     * with flags 0.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Takes the normal logger path for a record that is not forced, or for a forced record the
     * logger already accepts at its level. A forced record below the logger's level takes one of
     * the bypass paths below.
     */
    fun publish(record: ForwardedRecord, forced: Boolean) {
        val logger = delegate as Logger
        if (!forced || logger.isLoggable(record.level)) {
            logger.log(record)
            return
        }
        val filter: Filter? = logger.filter
        if (filter != null) {
            filter.isLoggable(record)
        }
        // A Logger subclass gets the record through a sibling logger named with the ".__forced__"
        // suffix and set to ALL, as long as forcing has not been turned off. A plain Logger gets
        // the record pushed straight to the handlers.
        if (logger.javaClass != Logger::class.java && !forceLogDisabled) {
            val forcedLogger = Logger.getLogger(logger.name + ".__forced__")
            try {
                forcedLogger.level = Level.ALL
            } catch (e: SecurityException) {
                // The flag lives in the companion, so after one SecurityException every instance
                // skips the level change. The severe notice is only logged on the call that sets
                // the flag.
                forceLogDisabled = true
                Logger.getLogger("").log(Level.SEVERE, "Forcing log statements with Flogger has been partially disabled.\nThe Flogger library cannot modify logger log levels, which is necessary to force log statements. This is likely due to an installed SecurityManager.\nForced log statements will still be published directly to log handlers, but will not be visible to the 'log(LogRecord)' method of Logger subclasses.\n")
                publishToHierarchy(logger, record)
                return
            }
            forcedLogger.log(record)
            return
        }
        publishToHierarchy(logger, record)
    }

    fun refocus() {
        (delegate as PageActivity).controller.dispatchUpdate()
    }

    /**
     * The canceled flag is read under the signal's own lock, and a canceled signal leaves the
     * manager untouched. The page's entry is dropped only when this removal empties its pending
     * set. In that case a page whose state is below 3 has its view destroyed and moves to its
     * parent's level, or to 0 with no parent. For example, a page in state 2 whose parent is at
     * level 4 gets moveToState(4, page).
     */
    fun removeCallback(page: Page, signal: CancelSignal) {
        val canceled: Boolean
        synchronized(signal) {
            canceled = signal.canceled
        }
        if (canceled) {
            return
        }
        val manager = delegate as PageManager
        val signals = manager.pendingSignals
        val set = signals[page] as HashSet<Any>?
        if (set != null && set.remove(signal) && set.isEmpty()) {
            signals.remove(page)
            if (page.state < 3) {
                manager.destroyView(page)
                val parent = page.parent
                manager.moveToState(if (parent == null) 0 else parent.level, page)
            }
        }
    }

    /**
     * A view that is neither in edit mode nor a text editor leaves focus where it is and uses
     * whatever the root currently has focused. Otherwise the view requests focus itself. If there
     * is no target, the content view is used, and the runnable is posted only when the target has
     * window focus.
     */
    fun focusContent() {
        val view = delegate as View?
        if (view == null) {
            return
        }
        val target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        var v = target
        if (v == null) {
            v = view.rootView.findViewById(android.R.id.content)
        }
        if (v == null || !v.hasWindowFocus()) {
            return
        }
        v.post(DelegatingRunnable(v, 6))
    }

    /**
     * Writes the interface token and then the request into a pooled Parcel. It sends transaction
     * code 1 with no reply parcel and flag 1, the one-way flag. The parcel is recycled even if
     * transact throws, but the completion gets its null result only after transact returns
     * normally.
     */
    override fun accept(client: Any?, result: Any?) {
        val serviceClient = client as ServiceClient
        val completion = result as CompletionSource
        val proxy = serviceClient.getService() as ServiceProxy
        val data = delegate as RequestData
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelHelper.writeParcelable(parcel, data)
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    /**
     * The transform runs synchronously. Any exception it throws leaves apply directly, before an
     * immediate result is built.
     */
    override fun apply(input: Any?): AsyncResult {
        val transformed = (delegate as Transform).transform(input)
        return Results.immediate(transformed)
    }


    /**
     * Kinds 1 and 2 ignore the result, 17 completes the completer, 3 runs the pending task, and
     * every other kind treats the result as processor output.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            2 -> {
                val v = result as Void?
                return
            }

            1 -> {
                val v = result as Void?
                return
            }

            17 -> {
                val completer = delegate as ResultCompleter
                try {
                    // If completing throws, the same completer is failed with that exception
                    // rather than letting it propagate.
                    completer.complete(result)
                } catch (e: Throwable) {
                    completer.fail(e)
                }
                return
            }

            3 -> {
                val v = result as Void?
                (delegate as PendingTask).run()
                return
            }

        }
        val output = result as ProcessorOutput
        output.javaClass
        val processor = (delegate as Box).content as FrameProcessor
        // Output that arrives after the processor is released is closed here, so it is not left
        // open. Otherwise the processor runs a BoundTask of kind 10 together with a
        // DelegatingRunnable of kind 15 over the same output.
        if (processor.released.get()) {
            output.close()
        } else {
            processor.runSafely(
                BoundTask(10, processor, output),
                DelegatingRunnable(output, 15)
            )
        }
    }

    override fun close() {
        (delegate as ImageReaderDelegate).close()
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderDelegate).getHeight()
    }

    override fun getSurface(): Surface {
        return (delegate as ImageReaderDelegate).getSurface()
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderDelegate).getWidth()
    }

    /**
     * A submenu first closes its root menu with closeAll false, and then the presenter's callback
     * is told about the closing. A null callback is skipped.
     */
    override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (delegate as ActionPresenter).callback
        callback?.onCloseMenu(menu, closeAll)
    }

    override fun acquireLatestImage(): ImageFrame? {
        ((delegate as ImageReaderDelegate).acquireLatestImage() ?: return null)
        Checks.checkState("Pending request should not be null", false)
        throw NullPointerException()
    }

    override fun getMaxImages(): Int {
        return (delegate as ImageReaderDelegate).getMaxImages()
    }

    override fun getCaptureCallback(): CaptureHook {
        return CaptureHooks.EMPTY
    }

    override fun cancel() {
        (delegate as ImageReaderDelegate).cancel()
    }

    /**
     * Returns false for the presenter's own menu or when there is no callback; otherwise it
     * returns the callback's answer.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = delegate as ActionPresenter
        if (menu === presenter.menu) {
            return false
        }
        (menu as SubMenuModel).item.javaClass
        presenter.javaClass
        val callback = presenter.callback
        return callback != null && callback.onOpenSubMenu(menu)
    }

    /**
     * Removes only the work tokened with this menu, which is what scheduleMenuOpen posts.
     */
    override fun cancelPendingMenu(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun onMenuStateChanged(menu: MenuModel) {

    }

    /**
     * Attaches the completer exactly once; a second call fails the state check. Kind 15 attaches
     * to a ChainFuture and every other kind to a CombinedFuture. The returned description embeds
     * the chain for kind 15 and this adapter for the others.
     */
    override fun describeFuture(completer: ResultCompleter): Any {
        return when(kind) {
            15 -> {
                val chain = delegate as ChainFuture
                val unset = chain.completer == null
                Checks.checkState("The result can only set once!", unset)
                chain.completer = completer
                "FutureChain[${chain}]"
            }

            else -> {
                val list = delegate as CombinedFuture
                Checks.checkState("The result can only set once!", list.completer == null)
                list.completer = completer
                "ListFuture[${this}]"
            }
        }
    }

    /**
     * The listener must be a DelegatingAdapter wrapping a Toolbar, or the cast throws. With no
     * listener the click is not handled and false is returned.
     */
    override fun onMenuItemClicked(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            ((listener as DelegatingAdapter).delegate as Toolbar).javaClass
        }
        return listener != null && listener.onMenuItemClick(item)
    }

    /**
     * On failure, kinds 1 and 2 close the frame or surface they hold, 3 does nothing, 17 fails its
     * completer, and every other kind only logs the error.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            1 -> (delegate as ImageFrame).close()
            2 -> (delegate as SurfaceHandle).close()
            3 -> {}
            17 -> {
                (delegate as ResultCompleter).fail(e)
            }

            else -> {
                LogHelper.logFailure(
                    "SurfaceProcessorNode",
                    "Downstream node failed to provide Surface.",
                    e
                )
            }
        }
    }

    /**
     * Passing null clears every pending callback and message on the handler, not just those for
     * this menu. The menu is then found among the showing menus by identity, and nothing is
     * scheduled if it is absent.
     */
    override fun scheduleMenuOpen(menu: MenuModel, entry: MenuEntry) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val infos = popup.showingMenus
        val size = infos.size
        var position: Int
        var index = 0
        while (true) {
            if (index >= size) {
                position = -1
                break
            }
            if (menu === (infos[index] as MenuInfo).menu) {
                position = index
                break
            }
            index++
        }
        if (position == -1) {
            return
        }
        // The next entry is the menu after the matched one. With three showing menus, a match at
        // index 1 gives infos[2], and a match at index 2 gives null.
        position++
        val next = if (position < infos.size) infos[position] as MenuInfo else null
        // The open is scheduled 200 ms from now with the menu as token, so cancelPendingMenu can
        // remove it.
        handler.postAtTime(t0_2(this, next, entry, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    companion object {
        /**
         * This flag is shared by all adapters and is volatile, so once any thread disables
         * forcing, every later publish call sees it.
         */
        @Volatile
        var forceLogDisabled = false

        /**
         * Hands the record to each handler directly, which skips the logger's own level and filter
         * checks. It then climbs to each parent while useParentHandlers is true and stops at a
         * null parent.
         */
        fun publishToHierarchy(logger: Logger, record: ForwardedRecord) {
            for (handler in logger.handlers) {
                handler.publish(record)
            }

            if (logger.useParentHandlers) {
                logger.parent?.let { publishToHierarchy(it, record) }
            }
        }
    }
}

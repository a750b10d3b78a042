package androidx.compose.foundation

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.ScreenActionDispatcher
import androidx.compose.runtime.MutableState
import app.fieldwork.ChecklistProvider
import app.field.ConnectivityCallback
import app.field.ConnectivityProvider
import app.field.PhotoVault
import app.field.TelemetryDedup
import androidx.compose.runtime.DisposableEffectResult
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screens2.CardItemContent
import app.field.NetworkStatusDebounce
import app.defect.ui.OcrViewModel
import app.screens2.importOcrPhoto
import app.defect.ui.SelectionViewModel

// Merged lambda bodies; [kind] selects which one runs.
class ListContentDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts first, second, third and p0 to the types its target expects, so a mismatch throws
     * ClassCastException. Values 0 to 5 and above 9 (Compose internals, navigation's entry
     * registration) no app code selects; they are dropped (README), and such a value is refused.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            6 -> {
                val context = first as Context
                val selectedVm = second as SelectionViewModel
                val onItemAction = third as (Any?) -> Any?
                val lazyScope = p0 as LazyListScope
                // The checklists are rebuilt every time this list content runs, not cached.
                val categories = ChecklistProvider.buildChecklists(context)
                // The count comes from categories.size, so the item lambda indexes this same list.
                val card = CardItemContent(categories, selectedVm, onItemAction, 1)
                lazyScope.items(categories.size) { card(this, it) }
                Unit
            }
            7 -> {
                val monitor = first as ConnectivityProvider
                val scope = second as CoroutineScope
                val networkStatus = third as MutableState<Any?>
                val callback = { online: Any? -> networkStatus.value = online }
                val networkRef = Ref.ObjectRef<Any?>()
                val activeFlag = Ref.BooleanRef()
                val networkCallback = ConnectivityCallback(networkRef, 0)
                // The callback is registered before the coroutine starts. The same networkCallback
                // instance is handed to the disposer below, so the two must stay the same object.
                monitor.connectivityManager.registerDefaultNetworkCallback(networkCallback)
                // The coroutine lives as long as scope. activeFlag and networkRef are shared with
                // it and with the disposer.
                scope.launch(block = NetworkStatusDebounce(activeFlag, networkRef, callback))
                val unregister = ScreenActionDispatcher(activeFlag, monitor, networkCallback, 6)
                // The returned effect result is this branch's result and is the only handle left
                // for teardown.
                object : DisposableEffectResult { override fun dispose() { unregister() } }
            }
            8 -> {
                val checks = first as List<*>
                val checkState = second as MutableState<*>
                val detailState = third as MutableState<*>
                val lazyScope = p0 as LazyListScope
                // The count comes from checks.size, and the item lambda indexes checks.
                val card = CardItemContent(checks as List<Any>, checkState, detailState, 2)
                lazyScope.items(checks.size) { card(this, it) }
                Unit
            }
            // The OCR photo import, moved to OcrScreen.kt.
            9 -> importOcrPhoto(first as Context, second as OcrViewModel, third as MutableState<Any?>, p0 as Uri?)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

package androidx.compose.foundation

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.j_2
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.fieldwork.ChecklistProvider
import app.field.ConnectivityCallback
import app.field.ConnectivityProvider
import app.field.PhotoVault
import app.field.TelemetryDedup
import effects.DisposeAction
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.j0_2
import kotlin.jvm.internal.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ItemKeyLambda
import nav.StackEntry
import navstate.StateDisposable
import navstate.StateHolder
import app.screens2.CardItemContent
import app.screens2.IndexedListInvoker
import app.screens2.ItemIndexInvoker
import app.screens2.NullAction
import app.screens2.NullResultFunction
import streams.StreamCopier
import tasks.CoroutineTask
import app.defect.ui.OcrViewModel
import app.screens2.importOcrPhoto
import app.defect.ui.SelectionViewModel

// Merged lambda bodies; [a] selects which one runs.
class o_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts b, c, d and p0 to the types its target expects, so a mismatch throws
     * ClassCastException. Any value above 8 runs the last branch.
     */
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            0 -> {
                val param0 = b as String
                val param1 = c as CoroutineScope
                val param2 = d as BasicTooltipState
                val semanticsProperties = p0 as SemanticsPropertyReceiver
                BasicTooltipKt.c(param0, param1, param2, semanticsProperties)
            }
            1 -> {
                val startPositions = b as List<*>
                val context = c as LazyStaggeredGridMeasureContext
                val measureScope = d as LazyLayoutMeasureScope
                val placementScope = p0 as Placeable.PlacementScope
                LazyStaggeredGridMeasureKt.a(startPositions, context, measureScope, placementScope)
            }
            2 -> {
                val context = b as LazyStaggeredGridMeasureContext
                // This cast needs an ArrayList, while branch 1 accepts any List.
                val endPositions = c as ArrayList<*>
                val measureScope = d as LazyLayoutMeasureScope
                val placementScope = p0 as Placeable.PlacementScope
                LazyStaggeredGridMeasureKt.c(context, endPositions, measureScope, placementScope)
            }
            3 -> {
                val req = b as j0_2
                val selectionState = c as TextFieldSelectionState
                val lArg = d as j0_2
                val offset = p0 as Offset
                TextFieldSelectionState.l(req, selectionState, lArg, offset)
            }
            4 -> {
                val state = b as () -> Any?
                val selectionState = c as TextFieldSelectionState
                val port = d as () -> Any?
                val paste = p0 as Offset
                TextFieldSelectionStateKt.a(state, selectionState, port, paste)
            }
            5 -> {
                val selectionState = b as TextFieldSelectionState
                val scope = c as CoroutineScope
                val context = d as Context
                val builderScope = p0 as TextContextMenuBuilderScope
                TextFieldSelectionState_androidKt.d(selectionState, scope, context, builderScope)
            }
            6 -> {
                val context = b as Context
                val selectedVm = c as SelectionViewModel
                val onItemAction = d as (Any?) -> Any?
                val lazyScope = p0 as LazyListScope
                // The checklists are rebuilt every time this list content runs, not cached.
                val categories = ChecklistProvider.buildChecklists(context)
                val keyFactory = ItemKeyLambda(24)
                val contentTypeFactory = NullAction
                // The count comes from categories.size, so the key, content-type and item lambdas
                // must all index this same list.
                lazyScope.items(
                    categories.size,
                    ItemIndexInvoker(0, categories, keyFactory),
                    IndexedListInvoker(0, categories, contentTypeFactory),
                    composableLambdaInstance(802480018, true, CardItemContent(categories, selectedVm, onItemAction, 1)),
                )
                Unit
            }
            7 -> {
                val monitor = b as ConnectivityProvider
                val scope = c as CoroutineScope
                val networkStatus = d as MutableState<*>
                val callback = b_2(networkStatus, 15)
                val networkRef = k0_2()
                val activeFlag = g0_2()
                val networkCallback = ConnectivityCallback(networkRef, 0)
                // The callback is registered before the coroutine starts. The same networkCallback
                // instance is handed to the disposer below, so the two must stay the same object.
                monitor.connectivityManager.registerDefaultNetworkCallback(networkCallback)
                // The coroutine lives as long as scope. activeFlag and networkRef are shared with
                // it and with the disposer.
                scope.launch(block = CoroutineTask(activeFlag, networkRef, callback, null, 4))
                val unregister = j_2(activeFlag, monitor, networkCallback, 6)
                // The returned DisposeAction is this branch's result and is the only handle left
                // for teardown.
                DisposeAction(unregister, 5)
            }
            8 -> {
                val checks = b as List<*>
                val checkState = c as MutableState<*>
                val detailState = d as MutableState<*>
                val lazyScope = p0 as LazyListScope
                val keyFactory = ItemKeyLambda(27)
                val contentTypeFactory = NullResultFunction
                // The count comes from checks.size, and every lambda below indexes checks.
                lazyScope.items(
                    checks.size,
                    ItemIndexInvoker(2, checks, keyFactory),
                    IndexedListInvoker(4, checks, contentTypeFactory),
                    composableLambdaInstance(802480018, true, CardItemContent(checks, checkState, detailState, 2)),
                )
                Unit
            }
            // The OCR photo import, moved to OcrScreen.kt.
            9 -> importOcrPhoto(b as Context, c as OcrViewModel, d as MutableState<Any?>, p0 as Uri?)
            else -> {
                val registered = b as SnapshotStateList<Any?>
                val entry = c as StackEntry
                val lifecycle = d as StateHolder
                // The entry is added before the disposable is built, and that disposable holds the
                // same list.
                registered.add(entry)
                StateDisposable(lifecycle, entry, registered)
            }
        }
    }
}

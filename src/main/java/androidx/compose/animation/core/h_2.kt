package androidx.compose.animation.core

import app.navigation.NavActions
import app.alerts.AlertPollingJob
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.LifecycleOwner
import app.defect.ui.ReferenceArticleViewModel
import defect.StateObserverEffect
import fieldwork.ApiClient
import app.fieldwork.GuideSection
import app.fieldwork.ReferenceBundle
import app.fieldwork.ReferenceSection
import app.fieldwork.SpliceNode
import app.fieldwork.WarehouseItem
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import app.navigation.core.BackStackDestination
import androidx.navigation.NavHostController
import navigation.NavControllerBase
import androidx.navigation.NavOptionsBuilder
import app.navigation.core.WrappedBackStackItem
import observer.StateObserver
import panel.PanelCardUpdate
import saved.SerializedValue
import app.screens2.CardListItemContent
import screens.DisposeHandle
import app.screens2.GuideSectionContent
import app.screens2.IndexedListInvoker
import app.screens2.ItemIndexInvoker
import app.screens2.ListItemGetter
import app.screens2.MixedUnaryFunction
import app.screens2.NullLambda2
import app.screens2.NullOneArgFunction3
import app.screens2.ReferenceTextLambda
import app.screens2.ScreenLambdas3
import serial.SerializerHolder

/**
 * Single-argument function object that runs one of several captured lambda bodies,
 * selected by [caseIndex], using the two captured values.
 */
class h_2(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : (Any?) -> Any? {
    /**
     * Picks one captured body by caseIndex. The casts are unchecked, so a caseIndex paired with
     * captured values or an input of other types fails with ClassCastException or misbehaves
     * later. Any index not matched below falls through to the lifecycle-owner body at the end.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 20 only forward both captured values and the input, in that order, to an
            // existing helper. Swapping them would break the casts.
            0 -> return InfiniteTransitionKt.b(capturedFirst as InfiniteTransition, capturedSecond as InfiniteTransition.TransitionAnimationState<Any, AnimationVector>, input as DisposableEffectScope)
            1 -> return SuspendAnimationKt.c(capturedFirst as (Any?, Any?) -> Unit, capturedSecond as TwoWayConverter<Any?, AnimationVector>, input as AnimationScope<Any?, AnimationVector>)
            2 -> return Transition.b(capturedFirst as CoroutineScope, capturedSecond as Transition<Object>, input as DisposableEffectScope)
            3 -> return TransitionKt.e(capturedFirst as Transition<Object>, capturedSecond as Transition<Object>, input as DisposableEffectScope)
            4 -> return TransitionKt.h(capturedFirst as Transition<Object>, capturedSecond as Transition<Object>.DeferredAnimation<Object, AnimationVector>, input as DisposableEffectScope)
            5 -> return TransitionKt.g(capturedFirst as Transition<Object>, capturedSecond as Transition<Object>.TransitionAnimationState<Object, AnimationVector>, input as DisposableEffectScope)
            6 -> return ContextMenuAreaKt.c(capturedFirst as () -> Unit, capturedSecond as ContextMenuState, input as Offset)
            7 -> return SelectionContainerKt.l(capturedFirst as CoroutineScope, capturedSecond as Clipboard, input as AnnotatedString)
            8 -> return SelectionManager.b(capturedFirst as SelectionManager, capturedSecond as (Any?) -> Unit, input as Selection)
            9 -> return SelectionManagerKt.b(capturedFirst as SelectionManager, capturedSecond as ContextMenuState, input as ContextMenuScope)
            10 -> return SelectionManager_androidKt.h(capturedFirst as SelectionManager, capturedSecond as Context, input as TextContextMenuBuilderScope)
            11 -> return Recomposer.g(capturedFirst as Recomposer, capturedSecond as Throwable, input as Throwable)
            12 -> return Recomposer.b(capturedFirst as ControlledComposition, capturedSecond as PanelCardUpdate, input)
            13 -> return Operations.a(capturedFirst as Operations, capturedSecond as String, input)
            14 -> return `SnapshotStateList$Companion$CREATOR$1`.a(capturedFirst as Parcel, capturedSecond as ClassLoader, input as Int?)
            15 -> return FontFamilyResolverImpl.c(capturedFirst as FontFamilyResolverImpl, capturedSecond as TypefaceRequest, input as (Any?) -> Unit)
            16 -> return TypefaceRequestCache.a(capturedFirst as TypefaceRequestCache, capturedSecond as TypefaceRequest, input as TypefaceResult)
            17 -> return EditProcessor.a(capturedFirst as EditCommand, capturedSecond as EditProcessor, input as EditCommand)
            18 -> return SerializableSaverKt.a(capturedFirst as SerializerHolder, capturedSecond as SerializedValue, input as Bundle)
            19 -> return HandlerContext.k(capturedFirst as HandlerContext, capturedSecond as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`, input as Throwable)
            20 -> return FutureKt.b(capturedFirst as CompletableFuture<Any?>, capturedSecond as Deferred<*>, input as Throwable)
            21 -> app.navigation.WarehouseBaggageAction(capturedFirst as CoroutineScope, capturedSecond as NavHostController).invoke(input as WarehouseItem)

            22 -> {
                val destination = capturedFirst as BackStackDestination
                val navControllerState = (capturedSecond as NavControllerBase).state
                val navOptionsBuilder = input as NavOptionsBuilder
                val navOptions = navOptionsBuilder.options
                // Both animations are zeroed for every destination, before any pop-up settings are
                // decided.
                navOptions.enterAnim = 0
                navOptions.exitAnim = 0
                if (destination is WrappedBackStackItem) {
                    // Pop up to the graph's last start destination unless the current
                    // destination's parent is already part of this graph's hierarchy.
                    val hierarchy = BackStackDestination.hierarchy(destination).iterator()
                    // Stops as soon as an ancestor equals the current destination's parent,
                    // leaving popUpTo unset. The pop-up target is set only when the whole
                    // hierarchy is walked without a match. With no current destination, each
                    // ancestor is compared against null.
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            val topOfStack = navControllerState.graph()
                            val sequence = generateSequence(topOfStack, NavActions(22))
                            // This keeps only the last element of the sequence. generateSequence
                            // yields nothing when its seed is null, so a null graph throws
                            // NoSuchElementException here.
                            val lastItem = sequence.iterator().let { iterator ->
                                if (!iterator.hasNext()) {
                                    throw NoSuchElementException("Sequence is empty.")
                                }
                                var element = iterator.next()
                                while (iterator.hasNext()) {
                                    element = iterator.next()
                                }
                                element
                            }
                            navOptionsBuilder.popUpToId = (lastItem as BackStackDestination).impl.id
                            // Non-inclusive keeps the pop-up target itself on the stack. saveState
                            // keeps the state of the entries popped above it.
                            navOptionsBuilder.inclusive = false
                            navOptionsBuilder.saveState = true
                            break
                        }
                        val ancestor = hierarchy.next()
                        val currentEntry = navControllerState.currentDestination()
                        if (ancestor == currentEntry?.parent) {
                            break
                        }
                    }
                }
                Unit
            }

            23 -> {
                val items = capturedFirst as List<Object>
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // The header item is added before the list items, so it always renders first.
                lazyScope.item(null, null, ScreenLambdas3.lambdaC)
                val size = items.size
                val keyFn = NavActions(29)
                val contentTypeFn = NullLambda2
                val wrappedItems = items
                // The item count is read once here. A later change to the list shows up only on
                // the next call of this body.
                lazyScope.items(size, ItemIndexInvoker(4, wrappedItems, keyFn), IndexedListInvoker(6, wrappedItems, contentTypeFn), composableLambdaInstance(802480018, true, CardListItemContent(0, wrappedItems, onItemClick)))
                Unit
            }

            24 -> {
                val section = capturedFirst as GuideSection
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // With keyFn null, items are keyed by position. Reordering the list can then move
                // the state of one item onto another.
                lazyScope.item(null, null, composableLambdaInstance(-691148217, true, GuideSectionContent(section, 0)))
                val items = section.items
                val size = items.size
                val keyFn = null
                val contentTypeFn = ListItemGetter(items, 1)
                val wrappedItems = items
                lazyScope.items(size, keyFn, contentTypeFn, composableLambdaInstance(2039820996, true, CardListItemContent(1, wrappedItems, onItemClick)))
                Unit
            }

            25 -> {
                val section = capturedFirst as ReferenceSection
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                lazyScope.item(null, null, composableLambdaInstance(102674843, true, ReferenceTextLambda(section, 1)))
                val items = section.items
                val size = items.size
                val keyFn = null
                val contentTypeFn = ListItemGetter(items, 2)
                val wrappedItems = items
                lazyScope.items(size, keyFn, contentTypeFn, composableLambdaInstance(2039820996, true, CardListItemContent(2, wrappedItems, onItemClick)))
                Unit
            }

            26 -> {
                val viewModel = capturedFirst as ReferenceArticleViewModel
                val onOpenArticle = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // The cast throws if the query value is null or not a String. The search header is
                // added only for a non-empty query.
                val articleQuery = viewModel.query.value as String
                if (articleQuery.length > 0) {
                    lazyScope.item(null, null, composableLambdaInstance(288592796, true, kotlinx.coroutines.a_2(viewModel, 19)))
                }
                val keyFn = MixedUnaryFunction(1)
                val contentTypeFn = NullOneArgFunction3
                // A missing bundle gives an empty list, so no article items are added.
                val wrappedItems = ((viewModel.bundle.value as ReferenceBundle?)?.sections ?: emptyList()) as List<Object>
                lazyScope.items(wrappedItems.size, ItemIndexInvoker(6, wrappedItems, keyFn), IndexedListInvoker(8, wrappedItems, contentTypeFn), composableLambdaInstance(802480018, true, CardListItemContent(3, wrappedItems, onOpenArticle)))
                Unit
            }

            27 -> {
                val scope = capturedFirst as CoroutineScope
                val apiClient = capturedSecond as ApiClient
                val item = input as SpliceNode
                // The API call runs on Dispatchers.IO so that network work stays off the caller's
                // thread.
                scope.launch(Dispatchers.IO, block = androidx.lifecycle.t_2(apiClient, item, null, 16))
                Unit
            }

            28 -> {
                val mutableState = capturedFirst as State<Object>
                val stateObserver = capturedSecond as StateObserver
                val effectScope = input as DisposableEffectScope
                // The effect object is returned as the disposable-effect result, so it is what
                // runs when the effect leaves composition.
                StateObserverEffect(2, mutableState, stateObserver)
            }

            else -> {
                val controller = capturedFirst as NavHostController
                val lifecycleOwner = capturedSecond as LifecycleOwner
                val effectScope = input as DisposableEffectScope
                val navControllerState = controller.state
                val stateObserver = navControllerState.lifecycleObserver
                // Observers move only when the owner actually changes, so repeated calls with the
                // same owner never register the observer twice. The observer is removed from the
                // old owner, which may be null on the first call, before it is added to the new
                // one. This keeps it from following two lifecycles at once.
                if (lifecycleOwner != navControllerState.lifecycleOwner) {
                    navControllerState.lifecycleOwner?.lifecycle?.removeObserver(stateObserver)
                    navControllerState.lifecycleOwner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(stateObserver)
                }
                // The returned handle is what runs when this effect is disposed.
                DisposeHandle(2)
            }
        }
    }
}

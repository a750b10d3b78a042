package androidx.compose.animation.core

import app.navigation.NavActions
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.defect.ui.ReferenceArticleViewModel
import app.fieldwork.ApiClient
import app.fieldwork.GuideSection
import app.fieldwork.ReferenceBundle
import app.fieldwork.ReferenceSection
import app.fieldwork.SpliceNode
import app.fieldwork.WarehouseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import app.screens2.CardListItemContent
import app.screens2.GuideSectionContent
import app.screens2.IndexedListInvoker
import app.screens2.ItemIndexInvoker
import app.screens2.ListItemGetter
import app.screens2.MixedUnaryFunction
import app.screens2.NullLambda2
import app.screens2.ReferenceStaleBanner
import app.screens2.ReferenceTextLambda
import app.screens2.ScreenComposableLambda

/**
 * Single-argument function object that runs one of several captured lambda bodies,
 * selected by [caseIndex], using the two captured values.
 */
class ReferenceListLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : (Any?) -> Any? {
    /**
     * Picks one captured body by caseIndex. The casts are unchecked, so a caseIndex paired with
     * captured values or an input of other types fails with ClassCastException or misbehaves
     * later. Kinds 0 to 20, 22, 28 and the lifecycle-owner body at the end were minified Compose,
     * coroutines and navigation internals that no app code selects; they are dropped (README), and
     * any kind but 21 and 23 to 27 is refused.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            21 -> app.navigation.WarehouseBaggageAction(capturedFirst as CoroutineScope, capturedSecond as NavHostController).invoke(input as WarehouseItem)

            23 -> {
                val items = capturedFirst as List<Any>
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // The header item is added before the list items, so it always renders first.
                // (ScreenLambdas3's third entry, the guide's intro: ScreenComposableLambda 26.)
                lazyScope.item(null, null) { ScreenComposableLambda(26).invoke(this, currentComposer, 0) }
                val size = items.size
                val keyFn = NavActions(29)
                val contentTypeFn = NullLambda2.INSTANCE
                val wrappedItems = items
                // The item count is read once here. A later change to the list shows up only on
                // the next call of this body.
                lazyScope.items(size, ItemIndexInvoker(4, wrappedItems, keyFn) as (Int) -> Any, IndexedListInvoker(6, wrappedItems, contentTypeFn)) { CardListItemContent(0, wrappedItems, onItemClick).invoke(this, it) }
                Unit
            }

            24 -> {
                val section = capturedFirst as GuideSection
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // With keyFn null, items are keyed by position. Reordering the list can then move
                // the state of one item onto another.
                lazyScope.item(null, null) { GuideSectionContent(section, 0).invoke(this, currentComposer, 0) }
                val items = section.items
                val size = items.size
                val keyFn = null
                val contentTypeFn = ListItemGetter(items, 1)
                val wrappedItems = items
                lazyScope.items(size, keyFn, contentTypeFn) { CardListItemContent(1, wrappedItems, onItemClick).invoke(this, it) }
                Unit
            }

            25 -> {
                val section = capturedFirst as ReferenceSection
                val onItemClick = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                lazyScope.item(null, null) { ReferenceTextLambda(section, 1)(this) }
                val items = section.items
                val size = items.size
                val keyFn = null
                val contentTypeFn = ListItemGetter(items, 2)
                val wrappedItems = items
                lazyScope.items(size, keyFn, contentTypeFn) { CardListItemContent(2, wrappedItems, onItemClick).invoke(this, it) }
                Unit
            }

            26 -> {
                val viewModel = capturedFirst as ReferenceArticleViewModel
                val onOpenArticle = capturedSecond as (Any?) -> Unit
                val lazyScope = input as LazyListScope
                // The header (the loader's stale notice, its only String state) is added only when
                // the notice is set; it keeps no last error, so that line stays empty.
                val articleQuery = viewModel.statusMessage.value
                if (articleQuery.length > 0) {
                    lazyScope.item(null, null) { ReferenceStaleBanner(articleQuery, "") }
                }
                val keyFn = MixedUnaryFunction(1)
                val contentTypeFn = NullLambda2.INSTANCE
                // A missing bundle gives an empty list, so no article items are added.
                val wrappedItems = ((viewModel.bundle.value as ReferenceBundle?)?.sections ?: emptyList()) as List<Any>
                lazyScope.items(wrappedItems.size, ItemIndexInvoker(6, wrappedItems, keyFn) as (Int) -> Any, IndexedListInvoker(8, wrappedItems, contentTypeFn)) { CardListItemContent(3, wrappedItems, onOpenArticle).invoke(this, it) }
                Unit
            }

            27 -> {
                val scope = capturedFirst as CoroutineScope
                val apiClient = capturedSecond as ApiClient
                val item = input as SpliceNode
                // The API call runs on Dispatchers.IO so that network work stays off the caller's
                // thread (the first commit's lifecycle.t_2 kind 16, not in the tree).
                scope.launch(Dispatchers.IO) { apiClient.uploadSpliceNode(item) }
                Unit
            }

            else -> throw IllegalArgumentException("kind $caseIndex")
        }
    }
}

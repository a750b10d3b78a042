package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.lazy.LazyListScope
import app.fieldwork.Checklist
import app.defect.ui.SelectionViewModel
import app.screens2.CardItemContent
import app.screens2.ChecklistProgressItem
import app.screens2.ListItemGetter


/**
 * caseIndex 1 builds checklist list content (caseIndex 0, NearestRangeKeyIndexMap's obfuscated
 * library internals that no app code selects, is dropped). The
 * private constructor makes callers go through the typed ones, so caseIndex always matches the
 * captured types.
 */
class LazyListContentFunction
private constructor(
    val caseIndex: Int,
    val startIndex: Int,
    val endIndex: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    constructor(startIndex: Int, endIndex: Int, first: Checklist, second: SelectionViewModel) :
        this(1, startIndex, endIndex, first, second)

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        else -> {
            val checklist = first as Checklist
            val selectionViewModel = second as SelectionViewModel
            val lazyListScope = arg as LazyListScope
            // One progress header comes first, then one item per checklist entry. startIndex and
            // endIndex feed only the header here.
            lazyListScope.item { ChecklistProgressItem(startIndex, endIndex)(this) }
            val items = checklist.items
            val card = CardItemContent(items, selectionViewModel, checklist, 0)
            lazyListScope.items(items.size, null, { ListItemGetter(items, 0).invoke(it) }) { card(this, it) }
            Unit
        }
    }
}

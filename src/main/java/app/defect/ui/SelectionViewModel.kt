/*
 * Tracks ticked item numbers per checklist id as Compose state and reports ticked versus total
 * counts.
 */
package app.defect.ui

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.AndroidViewModel
import app.fieldwork.ChecklistProvider

class SelectionViewModel(application: Application) : AndroidViewModel(application) {

    val selections = mutableStateMapOf<Int, Set<Int>>()

    fun toggleSelection(checklistId: Int, itemIndex: Int) {
        // add returns false for a number already present, so a second toggle removes it; itemIndex
        // 0 is stored as 1.
        val newSet = (selections[checklistId] ?: emptySet()).toMutableSet()
        // Selected items are stored 1-based
        if (!newSet.add(itemIndex + 1)) {
            newSet.remove(itemIndex + 1)
        }
        selections[checklistId] = newSet.toSet()
    }

    fun countsFor(checklistId: Int): Pair<Int, Int> {
        val checklists = ChecklistProvider.buildChecklists(getApplication<Application>())
        // Rebuilds the checklists on each call; first throws if no checklist has this id.
        val checklist = checklists.first { it.id == checklistId }
        val selected = selections[checklistId]?.size ?: 0
        val total = checklist.items.size
        return Pair(selected, total)
    }
}

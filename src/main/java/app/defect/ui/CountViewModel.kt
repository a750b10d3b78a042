/*
 * Holds the work-order store and an observable integer count for Compose, which starts at zero.
 */
package app.defect.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import app.fieldwork.WorkOrderStore

class CountViewModel(val repository: WorkOrderStore) : ViewModel() {
    val countState: MutableIntState = mutableIntStateOf(0)
}

/*
 * Builds a CountViewModel for any requested class, and every view model it creates shares one
 * WorkOrderStore.
 */
package app.defect.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import app.fieldwork.WorkOrderStore

class CountViewModelFactory(context: Context) : ViewModelProvider.Factory {
    /**
     * The store is created once per factory, from the application context.
     */
    private val repository = WorkOrderStore(context.applicationContext)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return CountViewModel(repository) as T
    }
}

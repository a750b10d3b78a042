/*
 * Creates a DefectReportViewModel with the context it was given, whatever class is requested. The
 * view model keeps that context.
 */
package app.defect.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DefectReportViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        return DefectReportViewModel(context) as T
    }
}

package app.defect.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.fieldwork.ReferenceBundle
import app.fieldwork.ReferenceStore
import kotlinx.coroutines.launch
import storage.WorkMode

/**
 * State of the reference screens: the loaded bundle, its load time, the loading flag and the
 * status line (the stale notice), all written by ReferenceLoader.
 */
class ReferenceArticleViewModel(val repository: ReferenceStore) : ViewModel() {
    val bundle: MutableState<ReferenceBundle?> = mutableStateOf(null)
    val lastUpdatedMs: MutableState<Long> = mutableStateOf(0L)
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val isStale: MutableState<Boolean> = mutableStateOf(false)
    val statusMessage: MutableState<String> = mutableStateOf("")

    /** Reloads the sections for [mode] in [language] (the loader's cache key). */
    fun refresh(language: String, mode: WorkMode?, force: Boolean) {
        viewModelScope.launch { ReferenceLoader(this@ReferenceArticleViewModel, mode, force, language).refresh() }
    }
}

/** Builds the reference view model over [store]; every requested class gets one. */
class ReferenceArticleViewModelFactory(private val store: ReferenceStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T =
        ReferenceArticleViewModel(store) as T
}

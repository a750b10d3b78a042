/*
 * Holds the warehouse screen's Compose state over a WarehouseRepository and an optional
 * LicenseManager. Actions such as GuaranteeSaveAction and TransferAction write through repository,
 * then call setStatus and reload. Reload replaces items and resets count and guaranteeText. The
 * screen reads filterItems, which narrows items by query. Loading and syncing go through
 * WarehouseLoader. A null licence manager counts as not expired.
 */
package app.defect.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import app.fieldwork.SharingQueue
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseRepository
import app.license.LicenseManager
import app.license.SubscriptionState
import app.screens.LocaleHelper
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MainViewModel(val repository: WarehouseRepository, private val session: LicenseManager?) : ViewModel() {
    val storage = SharingQueue(repository.appContext)
    internal val items = mutableStateOf<List<WarehouseItem>>(emptyList())
    internal val timestamp = mutableStateOf(0L)
    internal val transferring = mutableStateOf(false)
    internal val ready = mutableStateOf(true)
    internal val query = mutableStateOf("")
    internal val statusMessage = mutableStateOf("")
    internal val count = mutableStateOf(0)
    internal val guaranteeing = mutableStateOf(false)
    internal val guaranteeText = mutableStateOf("")
    internal val hasGuarantee = mutableStateOf(false)
    internal val busy = mutableStateOf(false)
    internal val reason = mutableStateOf("")
    /** The materials norm of the chosen scenario (name to quantity); reason holds the scenario. */
    internal val allItems = mutableStateOf<List<Pair<String, Double>>>(emptyList())

    /**
     * Whole values print without a fraction, so 3.0 becomes "3". Other values keep one decimal
     * through String.format with the default locale, so 2.5 becomes 2.5 or 2,5.
     */
    fun formatQuantity(d: Double): String = if (d == d.toLong().toDouble()) d.toLong().toString() else "%.1f".format(d)

    /**
     * Returns true only for EXPIRED or REVOKED; any other state, or a null session, gives false.
     */
    fun isExpiredOrRevoked(): Boolean {
        session?.let {
            val status = it.licenseState.value.state
            if (status == SubscriptionState.EXPIRED || status == SubscriptionState.REVOKED) return true
        }
        return false
    }

    fun setStatus(s: String) {
        statusMessage.value = s
    }

    /**
     * Matches the trimmed query case-insensitively against name or category; an empty or
     * whitespace-only query returns the whole list unfiltered.
     */
    fun filterItems(): List<WarehouseItem> {
        val q = query.value.trim()
        return if (q.isEmpty()) items.value else items.value.filter { it.name.contains(q, true) || it.category.contains(q, true) }
    }

    fun getCount(): Int = count.value

    fun onQueryChange(q: String) {
        query.value = q
    }

    /** Loads the snapshot (remote, else stored, else the built-in stock) and the pending-request count. */
    suspend fun loadWarehouseItems() = WarehouseLoader(this).run()

    /** Sends the queued stock requests now; the sync button calls this. */
    fun sync() {
        viewModelScope.launch { WarehouseLoader(this@MainViewModel).sync() }
    }

    /**
     * Runs in viewModelScope, so it returns before the load ends. A failed load is logged and
     * leaves items empty rather than keeping the old list. Reason reports how many items were
     * loaded, and guaranteeText and count are cleared either way.
     */
    fun reload() {
        viewModelScope.launch {
            val data = try {
                repository.loadItems()
            } catch (e: Exception) {
                Log.e("MainViewModel", "Failed to reload warehouse items", e)
                emptyList()
            }
            items.value = data
            query.value = query.value
            reason.value = "Загружено ${data.size} позиций"
            guaranteeText.value = ""
            count.value = 0
        }
    }

    fun getFormattedString(resId: Int, vararg args: Any?): String {
        // Resolves the string with the context returned by LocaleHelper, not with
        // repository.appContext directly.
        val locale = LocaleHelper.applyLocale(repository.appContext)
        return locale.getString(resId, *args)
    }
}

/** Builds the warehouse screen's MainViewModel over its repository and the licence state. */
class WarehouseViewModelFactory(
    private val repository: WarehouseRepository,
    private val licenseManager: LicenseManager?,
) : ViewModelProvider.Factory {
    /**
     * Returns a MainViewModel for any requested modelClass, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = MainViewModel(repository, licenseManager) as T
}

package app.defect.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fieldwork.SharingQueue
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseRepository
import app.license.LicenseManager
import app.license.SubscriptionState
import app.screens.LocaleHelper
import kotlinx.coroutines.launch

class MainViewModel(val service: WarehouseRepository, private val session: LicenseManager?) : ViewModel() {
    private val storage = SharingQueue(service.appContext)
    private val items = mutableStateOf<List<WarehouseItem>>(emptyList())
    private val timestamp = mutableStateOf(0L)
    private val transferring = mutableStateOf(false)
    private val ready = mutableStateOf(true)
    private val query = mutableStateOf("")
    private val statusMessage = mutableStateOf("")
    private val count = mutableStateOf(0)
    private val guaranteeing = mutableStateOf(false)
    private val guaranteeText = mutableStateOf("")
    private val hasGuarantee = mutableStateOf(false)
    private val busy = mutableStateOf(false)
    private val reason = mutableStateOf("")
    private val allItems = mutableStateOf<List<WarehouseItem>>(emptyList())

    /**
     * Whole values print without decimals, others with one decimal in the default locale. For
     * example, 3.0 gives "3" and 2.46 gives "2.5".
     */
    fun formatQuantity(d: Double): String = if (d == d.toLong().toDouble()) d.toLong().toString() else "%.1f".format(d)

    fun isExpiredOrRevoked(): Boolean {
        // A null session is never treated as expired or revoked.
        session?.let {
            val status = it.licenseState.value.state
            if (status == SubscriptionState.EXPIRED || status == SubscriptionState.REVOKED) return true
        }
        return false
    }

    fun setStatus(s: String) {
        statusMessage.value = s
    }

    fun filterItems(): List<WarehouseItem> {
        val q = query.value.trim()
        // The query is trimmed, so a whitespace-only query returns every item. Otherwise it
        // matches name or category, ignoring case.
        return if (q.isEmpty()) items.value else items.value.filter { it.name.contains(q, true) || it.category.contains(q, true) }
    }

    fun getCount(): Int = count.value

    fun reload() {
        viewModelScope.launch {
            // A failed load is logged and shown as an empty list with a count of 0.
            val data = try {
                service.getStockItems()
            } catch (e: Exception) {
                Log.e("MainViewModel", "Failed to reload warehouse items", e)
                emptyList()
            }
            items.value = data
            query.value = query.value
            reason.value = "Загружено ${data.size} позиций"
            // Every reload clears the guarantee text and resets the count.
            guaranteeText.value = ""
            count.value = 0
        }
    }

    fun getFormattedString(resId: Int, vararg args: Any?): String {
        // Resolves the string with the context returned by LocaleHelper, not with
        // service.appContext directly.
        val locale = LocaleHelper.applyLocale(service.appContext)
        return locale.getString(resId, *args)
    }
}

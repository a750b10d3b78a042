/*
 * Packs four separate click actions into one function class. Each constructor stores its arguments
 * in the same eight untyped fields and sets phase. invoke casts the fields back according to
 * phase. Phase 0 acknowledges a critical alert on the IO dispatcher, and phase 1 starts a
 * TableObserverJob. Phase 2 parses a bid amount and places it, and phase 3 validates warranty
 * inputs and launches GuaranteeSaveAction in the view model's scope. Field names do not match
 * their contents in every phase, so the matching constructor is the guide to each field.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.fieldwork.AlertsApi
import storage.UserProfileStore as BidClient
import app.fieldwork.CriticalAlert
import app.fieldwork.LazyTypeFunction as DataSource
import app.fieldwork.WarehouseItem
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fieldwork.AuctionLot
import app.defect.ui.GuaranteeSaveAction
import app.defect.ui.MainViewModel

/**
 * Every MutableState and callback is cast to a generic type that cannot be checked at runtime, so
 * the unchecked warnings are silenced.
 */
@Suppress("UNCHECKED_CAST")
class ScreenActionLambda : () -> Unit {

    /**
     * Constructors set 0 to 3. Values 0 to 2 pick their own branch, and 3 falls to the else
     * branch.
     */
    val phase: Int
    /**
     * A Context in phases 0 and 1, the message state in phase 2, and a state cleared after a save
     * in phase 3.
     */
    val context: Any
    /**
     * A CoroutineScope in phases 0 to 2, and the MainViewModel in phase 3.
     */
    val scope: Any
    /**
     * Busy flag in phases 0 and 1, bid text in phase 2, expiry date text in phase 3.
     */
    val flag: MutableState<Any?>
    /**
     * Error or status text in phases 0 and 1, the lot list in phase 2, months text in phase 3.
     */
    val message: MutableState<Any?>
    val repository: Any
    val fieldText: Any
    val conditionText: Any

    constructor(
        context: Context,
        flag: MutableState<Boolean>,
        message: MutableState<String?>,
        alertsApi: AlertsApi,
        criticalAlert: CriticalAlert,
        scope: CoroutineScope,
        ackClient: () -> Unit,
    ) {
        this.phase = 0
        this.scope = scope
        this.flag = flag as MutableState<Any?>
        this.message = message as MutableState<Any?>
        this.repository = alertsApi
        this.fieldText = criticalAlert
        this.conditionText = ackClient
        this.context = context
    }

    /**
     * The three trailing states are stored rotated: fieldText into repository, conditionText into
     * fieldText, repository into conditionText. invoke reads them back in that order.
     */
    constructor(
        scope: CoroutineScope,
        flag: MutableState<Boolean>,
        message: MutableState<String?>,
        context: Context,
        fieldText: MutableState<*>,
        conditionText: MutableState<*>,
        repository: MutableState<*>,
    ) {
        this.phase = 1
        this.scope = scope
        this.flag = flag as MutableState<Any?>
        this.message = message as MutableState<Any?>
        this.context = context
        this.repository = fieldText
        this.fieldText = conditionText
        this.conditionText = repository
    }

    constructor(
        flag: MutableState<String>,
        message: MutableState<*>,
        context: MutableState<*>,
        auctionLot: AuctionLot,
        dataSource: DataSource,
        bidClient: BidClient,
        scope: CoroutineScope,
    ) {
        this.phase = 2
        this.scope = scope
        this.flag = flag as MutableState<Any?>
        this.repository = auctionLot
        this.fieldText = dataSource
        this.conditionText = bidClient
        this.message = message as MutableState<Any?>
        this.context = context
    }

    constructor(
        viewModel: MainViewModel,
        item: WarehouseItem,
        flag: MutableState<String>,
        message: MutableState<String>,
        guaranteeState: MutableState<String>,
        ext: MutableState<String>,
        context: MutableState<*>,
    ) {
        this.phase = 3
        this.scope = viewModel
        this.repository = item
        this.flag = flag as MutableState<Any?>
        this.message = message as MutableState<Any?>
        this.fieldText = guaranteeState
        this.conditionText = ext
        this.context = context
    }

    override operator fun invoke() {
        when (this.phase) {
            0 -> {
                val coroutineScope = this.scope as CoroutineScope
                val alertsApi = this.repository as AlertsApi
                val criticalAlert = this.fieldText as CriticalAlert
                val onAck = this.conditionText as () -> Unit
                val context = this.context as Context
                val st = this.flag
                // Re-entry guard: while the flag is true, repeated taps return at once, so only
                // one acknowledgement runs until the flag is cleared.
                if (st.value as Boolean) return
                st.value = true
                // Any error from an earlier attempt is cleared before the new one starts.
                this.message.value = null
                // AlertAckLambda kind 2 acknowledges; its HTTP calls block, so it runs on IO.
                coroutineScope.launch(Dispatchers.IO) {
                    AlertAckLambda(2, criticalAlert, alertsApi, message as MutableState<String?>, st as MutableState<Boolean>, onAck, context).run()
                }
            }
            1 -> {
                val coroutineScope = this.scope as CoroutineScope
                val ctxState = this.context as Context
                val selectedState = this.repository as MutableState<*>
                val statusMsgState = this.fieldText as MutableState<*>
                val loadingState = this.conditionText as MutableState<*>
                // The loading flag and status text are set before launch, so the screen shows
                // progress before the job's first step.
                this.flag.value = true
                this.message.value = "Начинаем загрузку…"
                coroutineScope.launch(block = TableObserverJob(ctxState, this.message, this.flag, selectedState, statusMsgState, loadingState, null))
            }
            2 -> {
                val coroutineScope = this.scope as CoroutineScope
                val auctionLot = this.repository as AuctionLot
                val dataSource = this.fieldText as DataSource
                val bidClient = this.conditionText as BidClient
                val msg = this.context as MutableState<*>
                val st = this.flag
                // Empty, non-numeric or out-of-range text gives null, and then nothing is launched
                // and no message is set. For example, "150" bids 150 and "1.5" does nothing.
                val intOrNull = (st.value as String).toIntOrNull()
                if (intOrNull != null) {
                    coroutineScope.launch { PlaceBidAction(auctionLot, intOrNull, dataSource, bidClient, st as MutableState<String?>, this@ScreenActionLambda.message as MutableState<List<AuctionLot>?>, msg as MutableState<String?>).placeBid() }
                }
            }
            else -> {
                val viewModel = this.scope as MainViewModel
                val item = this.repository as WarehouseItem
                val guaranteeState = this.fieldText as MutableState<Any?>
                val ext = this.conditionText as MutableState<Any?>
                val loading = this.context as MutableState<Any?>
                val expiry = (this.flag.value as String).trim()
                // Blank input gives null. The strict dd.MM.yyyy format rejects a day 32 or a month
                // 13 instead of rolling them over. The ParsePosition check rejects extra
                // characters after the year. The result is milliseconds since the epoch.
                val expiryUnix = if (expiry.isEmpty()) null else try {
                    val pos = ParsePosition(0)
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { isLenient = false }
                        .parse(expiry, pos)?.takeIf { pos.index == expiry.length }?.time
                } catch (e: Throwable) {
                    null
                }
                // Non-numeric months text counts as 0, which blocks the save below. The second
                // number may stay 0.
                val months = (this.message.value as String).toIntOrNull() ?: 0
                val ext10 = (guaranteeState.value as String).toIntOrNull() ?: 0
                // Both a valid date and at least one month are needed; otherwise the tap does
                // nothing and shows no message.
                if (expiryUnix != null && months > 0) {
                    viewModel.viewModelScope.launch {
                        GuaranteeSaveAction(viewModel, item, expiryUnix, months, ext10, ext.value as String)()
                    }
                    // The inputs are reset only when the save was started, so invalid entries stay
                    // in place for the user to correct.
                    loading.value = null
                    this.flag.value = ""
                    this.message.value = ""
                    guaranteeState.value = ""
                    ext.value = ""
                }
            }
        }
    }
}

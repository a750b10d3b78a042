/*
 * Builds and saves a splice report PDF, or advances a safety checklist, depending on which
 * constructor created the action. Both constructors fill the same ten fields, and invoke() reads
 * them back with casts that depend on kind, so the same field holds different things in each mode.
 * For kind 0, the report path merges journal splice records with the generated fiber pairs and
 * collects warnings. It lays out PaintedText lines through PdfReportBuilder, writes and signs the
 * file, and publishes the path and status into the passed Compose states. For kind 1, the
 * checklist path logs the confirmation, then either moves the shared index forward or marks the
 * list done and starts finishSafetyChecklist in the given scope.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.field.CableRef
import app.field.DispatchFunction
import app.field.FiberPort
import app.field.GeoDistanceFilter
import app.field.GeoPhotoEntry
import app.field.LabelParser
import app.field.PaintedText
import app.field.PdfReportBuilder
import app.field.SpliceLink
import app.fieldwork.AuditLog
import app.fieldwork.SpliceJournalStore
import app.fieldwork.SpliceNode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by two screens: kind 0 builds the splice report PDF,
 * kind 1 confirms the current safety checklist item.
 */
class SpliceReportAction : () -> Unit {
    /**
     * Selects the branch in invoke(): 0 for the report constructor, 1 for the checklist
     * constructor.
     */
    val kind: Int
    /**
     * A Context for kind 0 and an AuditLog for kind 1; invoke() casts it to match kind.
     */
    val owner: Any
    /**
     * A nullable SpliceNode for kind 0 and a SafetyCheckItem for kind 1.
     */
    val subject: Any?
    val payload: Any
    /**
     * A PdfReportBuilder for kind 0 and the MutableIntState checklist index for kind 1.
     */
    val helper: Any
    /**
     * Photos list state for kind 0 and the done flag for kind 1.
     */
    val firstState: MutableState<*>
    /**
     * Status text state for kind 0; for kind 1 it is handed on unchanged to finishSafetyChecklist.
     */
    val secondState: MutableState<*>
    /**
     * Receives the saved PDF path for kind 0; for kind 1 it is the confirm visibility flag and is
     * reset to false.
     */
    val thirdState: MutableState<*>
    /**
     * Receives the screen title for kind 0; for kind 1 it is a Float progress and is reset to 0f.
     */
    val fourthState: MutableState<*>
    /**
     * Signature status state for kind 0 and the CoroutineScope for kind 1.
     */
    val target: Any

    /**
     * Report mode; each argument goes into the shared field that the kind 0 branch casts back.
     */
    constructor(
        context: Context,
        node: SpliceNode?,
        splicePointId: String,
        pdfBuilder: PdfReportBuilder,
        photos: MutableState<*>,
        status: MutableState<*>,
        pdfPath: MutableState<*>,
        screenTitle: MutableState<*>,
        signatureState: MutableState<*>
    ) {
        kind = 0
        owner = context
        subject = node
        payload = splicePointId
        helper = pdfBuilder
        firstState = photos
        secondState = status
        thirdState = pdfPath
        fourthState = screenTitle
        target = signatureState
    }

    /**
     * Checklist mode; note that target holds the scope here while helper holds the index.
     */
    constructor(
        auditLog: AuditLog,
        item: SafetyCheckItem,
        items: List<*>,
        index: MutableIntState,
        scope: CoroutineScope,
        done: MutableState<*>,
        completion: MutableState<*>,
        confirmVisible: MutableState<*>,
        progress: MutableState<*>
    ) {
        kind = 1
        owner = auditLog
        subject = item
        payload = items
        helper = index
        target = scope
        firstState = done
        secondState = completion
        thirdState = confirmVisible
        fourthState = progress
    }

    /**
     * The casts are unchecked because the fields are typed Any; a state of the wrong element type
     * fails only when it is read or assigned.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> buildSpliceReport(
                owner as Context, subject as SpliceNode?, payload as String, helper as PdfReportBuilder,
                firstState, secondState, thirdState, fourthState, target as MutableState<Any?>,
            )
            else -> {
                val auditLog = owner as AuditLog
                val item = subject as SafetyCheckItem
                val items = payload as List<*>
                val index = helper as MutableIntState
                val scope = target as CoroutineScope
                // The logged index is the value before any increment.
                auditLog.logEvent(
                    "SAFETY_ITEM_OK",
                    mapOf(
                        "item" to item.title,
                        "index" to index.intValue.toString(),
                        "confirm_type" to "biometric"
                    )
                )
                // Reaching the last item finishes the list instead of advancing: with 3 items,
                // index 2 gives 3 >= 3, and an empty list finishes at once.
                if (index.intValue + 1 >= items.size) {
                    val done = firstState as MutableState<Boolean>
                    done.value = true
                    val completion = secondState
                    // The done flag is set synchronously before the coroutine starts, and the
                    // index is left on the last item.
                    scope.launch { finishSafetyChecklist(auditLog, items, done, completion) }
                } else {
                    // Advancing also hides the confirm state and resets progress to 0f for the
                    // next item.
                    index.intValue = index.intValue + 1
                    (thirdState as MutableState<Boolean>).value = false
                    (fourthState as MutableState<Float>).value = 0f
                }
            }
        }
    }
}

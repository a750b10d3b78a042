/*
 * Runs one of three actions as a suspending function over a CoroutineScope, chosen by kind. The
 * five fields are untyped slots whose meaning depends on kind, and invoke casts them back. The
 * secondary constructors fill the slots in a fixed order for kinds 2 and 1, while kind 0 is built
 * through the primary constructor. Kind 0 checks a scanned code against the selected bag item
 * before starting BaggageJob. Kind 1 hands its slots to RefusalActJob, and kind 2 sets busy and
 * clears status before calling onDispatchReportAction.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.field.AppContextHolder
import app.field.ContentSigner
import app.field.PhotoGeotagger
import app.field.RefusalScenario
import app.fieldwork.ApiConfig
import app.fieldwork.BagItem
import app.fieldwork.ClientCard
import app.fieldwork.DispatchReport
import app.fieldwork.ShiftSummaryParser
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Coroutine body shared by several actions; [kind] selects which one runs. */
class RefusalActCoroutine(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val fifth: Any?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The slots become busy, status, result, scope and source in that order, which matches the casts
   * in kind 2.
   */
  constructor(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    status: MutableState<String?>,
    source: ShiftSummaryParser,
    result: MutableState<*>,
  ) : this(busy, status, result, scope, source, 2)

  /**
   * The slots become video, status, geotagger, recorder and card, which matches the casts in kind
   * 1.
   */
  constructor(
    geotagger: PhotoGeotagger,
    recorder: AppContextHolder,
    card: ClientCard,
    video: MutableState<String?>,
    status: MutableState<String?>,
  ) : this(video, status, geotagger, recorder, card, 1)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(outer: CoroutineScope) {
    // The else branch was navigation's transition z-index cleanup (minified internals) that no app
    // code selects; it is dropped (README). Any other kind is refused.
    when (kind) {
      0 -> {
        val input = first as MutableState<String?>
        val items = second as MutableState<List<BagItem>>
        val text = third as MutableState<String?>
        val scan = ConfigHolder.cachedValue
        val selected = input.value
        // Nothing happens when either the scan or the selection is null.
        if (scan != null && selected != null) {
          val item = items.value.firstOrNull { it.itemId == selected }
          // The item is found by exact id and then accepted if its id or name equals the scan,
          // ignoring case. Selected "A1" with scan "a1" passes; with no matching item, control
          // falls to the else branch.
          if (item != null && (item.itemId.equals(scan, true) || item.name.equals(scan, true))) {
            input.value = null
            text.value = null
            val feed = fourth as CoroutineScope
            val code = fifth as ApiConfig
            BaggageJob(code, item, feed, items)
          } else {
            text.value = "\u041f\u043e\u0434\u043c\u0435\u043d\u0430 \u043c\u0430\u0442\u0435\u0440\u0438\u0430\u043b\u0430 \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430: \u0441\u043a\u0430\u043d (" +
              scan +
              ") \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u0435\u0442 \u0441 \u0432\u044b\u0434\u0430\u043d\u043d\u044b\u043c"
          }
        }
      }
      // Moved to RefusalActJob (in the build).
      1 -> RefusalActJob(third as PhotoGeotagger, fourth as AppContextHolder, fifth as ClientCard, first as MutableState<String?>, second as MutableState<String?>).invoke(outer)
      2 -> {
        val feed = fourth as CoroutineScope
        val busy = first as MutableState<Boolean>
        val status = second as MutableState<String?>
        val source = fifth as ShiftSummaryParser
        val result = third
        // Busy is set and the old status cleared before onDispatchReportAction runs.
        busy.value = true
        status.value = null
        onDispatchReportAction(busy, status, result as MutableState<DispatchReport?>, source, feed)
      }
      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}

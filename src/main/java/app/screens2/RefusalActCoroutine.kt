package app.screens2

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.field.AppContextHolder
import app.field.ContentSigner
import app.field.PhotoGeotagger
import app.field.RefusalScenario
import app.fieldwork.ApiConfig
import app.fieldwork.BagItem
import app.fieldwork.ClientCard
import app.fieldwork.DataSource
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
   * Slots: busy to first, status to second, result to third, scope to fourth, source to fifth,
   * kind 2.
   */
  constructor(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    status: MutableState<String?>,
    source: DataSource,
    result: MutableState<*>,
  ) : this(busy, status, result, scope, source, 2)

  /**
   * Slots: video to first, status to second, geotagger to third, recorder to fourth, card to
   * fifth, kind 1.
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
    when (kind) {
      0 -> {
        val input = first as MutableState<String?>
        val items = second as MutableState<List<BagItem>>
        val text = third as MutableState<String?>
        val scan = ConfigHolder.cachedValue
        val selected = input.value
        // Nothing changes unless there is a last scan and a selected id.
        if (scan != null && selected != null) {
          val item = items.value.firstOrNull { it.itemId == selected }
          if (item != null && (v7.s_2.h(item.itemId, scan, true) || v7.s_2.h(item.name, scan, true))) {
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
        val source = fifth as DataSource
        val result = third
        // busy is set and the old status cleared before the job starts on IO.
        busy.value = true
        status.value = null
        feed.launch(Dispatchers.IO, block = ActionJob(source, result, status, busy, 3))
      }
      else -> {
        val controller: t2.o_2 = second as androidx.navigation.NavHostController
        val transition = first as Transition<*>
        // Acts only when the transition has settled and its target is the controller's entry, or
        // there is none.
        if (transition.currentState == transition.targetState &&
          ((controller.b.f.n() as androidx.navigation.NavBackStackEntry?) == null ||
            transition.targetState == (controller.b.f.n() as androidx.navigation.NavBackStackEntry?))
        ) {
          val navigator: t2.s0_2 = fifth as u2.j_2
          for (entry in (fourth as State<List<androidx.navigation.NavBackStackEntry>>).value) {
            navigator.b().c(entry)
          }
          // Removes every map entry whose key differs from the target state's id.
          val zIndices = third as s0.m0_2
          val metadata = zIndices.a
          // Each Long holds 8 control bytes. With fewer than two words, nothing is scanned.
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var word = metadata[group]
              // The group is skipped only when every byte marks an empty or deleted slot.
              if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 7 for the last group (group == lastIndex) and 8 for every other group.
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                  // A byte below 128 marks an occupied slot.
                  if ((word and 0xffL) < 128L) {
                    val index = (group shl 3) + slot
                    val key = zIndices.b[index]
                    if ((key as String?) != (transition.targetState as androidx.navigation.NavBackStackEntry).f) {
                      zIndices.e--
                      val meta = zIndices.a
                      val capacity = zIndices.d
                      val metaIndex = index shr 3
                      val shift = (index and 7) shl 3
                      // The slot's byte is set to 254, marking it deleted.
                      val updated = (meta[metaIndex] and (255L shl shift).inv()) or (254L shl shift)
                      meta[metaIndex] = updated
                      // The same word is also written to the mirrored position. With capacity 15,
                      // index 2 maps to word 2 (18 shr 3) and index 10 maps to its own word.
                      meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                      zIndices.b[index] = null
                    }
                  }
                  word = word shr 8
                }
                // Only the last group has fewer than 8 slots, so the scan ends there.
                if (count != 8) {
                  break
                }
              }
              if (group == lastIndex) {
                break
              }
              group++
            }
          }
        }
      }
    }
  }
}

/*
 * Renders one of two views inside a padded box, chosen by the shared confirmed flag: a completion
 * panel whose Done button calls onConfirm, or the swipe flow for the current step. The swipe flow
 * uses stepIndex to pick the step item and the "n / total" label, and shows the progress fraction
 * it was given. It passes swipeProgress to SwipeToConfirmCard, and the card's end-of-swipe handler
 * comes from swipeEndHandler, which holds the swipeProgress, tooFast and swiping states. While
 * swiping is true, SafetyCheckCardContent gets the same mutable states plus the audit log and
 * coroutine scope. Apart from the progress lambda writing swipeProgress, this code only reads
 * those states, so changes made to them elsewhere drive what recomposes here.
 */
package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.SwipeRight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.fieldwork.AuditLog
import kotlinx.coroutines.CoroutineScope

// Scaffold body of the safety check: step cards to swipe through, then the confirmation view.
class SafetyCheckContent(
    private val confirmed: MutableState<Boolean>,
    private val english: Boolean,
    private val onConfirm: () -> Unit,
    private val steps: List<SafetyCheckItem>,
    private val density: Density,
    private val progress: Float,
    private val stepIndex: MutableIntState,
    private val swipeProgress: MutableState<Float>,
    private val tooFast: MutableState<Boolean>,
    private val swiping: MutableState<Boolean>,
    private val onCardSwiped: (() -> Unit) -> Unit,
    private val swipeCallback: AuditLog,
    private val coroutineScope: CoroutineScope,
    private val saving: MutableState<Boolean>,
) {
    /**
     * Declared as operator invoke so a caller can write content(innerPadding) inside a scaffold
     * body; the padding is that scaffold's inner padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The scaffold padding is applied first and the 16dp margin inside it, so content never
        // sits under the bars and still keeps its own gap.
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(16.dp)
        ) {
          // Once confirmed is true, the whole step flow stops composing, including the card and
          // the saving text.
          if (confirmed.value) {
            Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
              Icon(
                      imageVector = Icons.Filled.CheckCircle,
                      contentDescription = null,
                      modifier = Modifier.size(72.dp),
                      tint = MaterialTheme.colorScheme.primary
              )
              Spacer(Modifier.height(16.dp))
              Text(
                      text = if (english) "Safety check confirmed" else "Инструктаж подтверждён",
                      fontWeight = FontWeight.Bold,
                      style = MaterialTheme.typography.titleLarge
              )
              Spacer(Modifier.height(8.dp))
              Text(
                      text = if (english) "Digital time stamp saved to the audit log."
                      else "Цифровая отметка времени сохранена в журнале аудита.",
                      color = MaterialTheme.colorScheme.onSurfaceVariant,
                      style = MaterialTheme.typography.bodyMedium
              )
              Spacer(Modifier.height(24.dp))
              // onConfirm is passed straight through; nothing in this class resets confirmed or
              // stepIndex when Done is tapped.
              Button(
                      onClick = onConfirm,
                      modifier = Modifier.fillMaxWidth().height(52.dp)
              ) {
                Text(if (english) "Done" else "Готово")
              }
            }
          } else {
            Column {
              Row(verticalAlignment = Alignment.CenterVertically) {
                // stepIndex is zero-based, so the label adds one: index 2 of 5 steps shows "3 /
                // 5".
                Text(
                        text = "${stepIndex.intValue + 1} / ${steps.size}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                )
                Spacer(Modifier.width(12.dp))
                // progress is a constructor value, so the bar shows what this instance was built
                // with and does not follow stepIndex by itself.
                LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.weight(1f).height(8.dp)
                )
              }
              Spacer(Modifier.height(16.dp))
              Text(
                      text = if (english) "Swipe each card to the right to confirm you have done it."
                      else "Свайпните каждую карточку вправо, подтверждая выполнение.",
                      color = MaterialTheme.colorScheme.onSurfaceVariant,
                      style = MaterialTheme.typography.bodyMedium
              )
              Spacer(Modifier.height(24.dp))

              // Precondition: while confirmed is false, stepIndex must lie in 0 until steps.size;
              // an empty list or an index equal to the size throws here.
              val item = steps[stepIndex.intValue]
              // Remembered with no keys, so the same lambda instance is reused on every
              // recomposition; each drag value it gets is written into swipeProgress, which
              // recomposes the card with the new offset.
              val onProgressChanged = remember { { value: Float -> swipeProgress.value = value } }
              // Keyed on density, so the handler is rebuilt only when the screen density changes;
              // the other three states are captured as they are at that point.
              val onSwipeEnd = remember(density) { swipeEndHandler(density, swipeProgress, tooFast, swiping) }
              SwipeToConfirmCard(
                      item.title,
                      item.subtitle,
                      swipeProgress.value,
                      onProgressChanged,
                      onSwipeEnd,
                      swiping.value
              )

              // The warning appears only while tooFast is true, and in that state the swipe hint
              // further down is also hidden.
              if (tooFast.value) {
                Spacer(Modifier.height(12.dp))
                Text(
                        text = if (english) "Too fast! Please swipe again slowly."
                        else "Слишком быстро! Свайпните ещё раз медленно.",
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                )
              }
              Spacer(Modifier.height(24.dp))

              // Three cases: swiping shows the highlighted card, otherwise the hint shows only
              // when tooFast is false, and when tooFast is true neither is shown.
              if (swiping.value) {
                Card(
                        colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer
                        )
                ) {
                  // The constructed SafetyCheckCardContent is invoked right away with the Card's
                  // ColumnScope receiver, and it shares the same state objects used above.
                  SafetyCheckCardContent(
                          english,
                          onCardSwiped,
                          swipeCallback,
                          item,
                          steps,
                          coroutineScope,
                          stepIndex,
                          saving,
                          confirmed,
                          swiping,
                          swipeProgress
                  )(this)
                }
              } else if (!tooFast.value) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                  Icon(
                          imageVector = Icons.Filled.SwipeRight,
                          contentDescription = null,
                          tint = MaterialTheme.colorScheme.onSurfaceVariant
                  )
                  Spacer(Modifier.width(8.dp))
                  Text(
                          text = if (english) "Swipe right →" else "Свайп вправо →",
                          color = MaterialTheme.colorScheme.onSurfaceVariant
                  )
                }
              }

              // saving is checked on its own, so the note can appear below the card, the hint, or
              // the warning, whichever is showing.
              if (saving.value) {
                Spacer(Modifier.height(12.dp))
                Text(
                        text = if (english) "Saving audit record..." else "Сохраняем запись в журнал...",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                )
              }
            }
          }
        }
    }
}

/*
 * Builds a safety checklist screen where each item is confirmed by dragging a card sideways.
 * SafetyCheckScreen keeps all per-screen state in remembered holders, picks the checklist by
 * language once and computes a progress fraction. It hands the holders, the audit log and a
 * coroutine scope to SafetyCheckContent inside a Scaffold. SwipeToConfirmCard only reports drag
 * deltas and drag duration, and the caller owns its progress value.
 */
@file:JvmName("SafetyCheckKt")

package app.screens2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.fieldwork.AuditLog
import kotlin.math.roundToInt

/**
 * A null onConfirm is replaced by onBack, and a null onFinish by a function that simply runs the
 * action it is given.
 */
@Composable
fun SafetyCheckScreen(
    english: Boolean,
    onBack: () -> Unit,
    onFinish: ((() -> Unit) -> Unit)?,
    onConfirm: (() -> Unit)?,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Built once for the screen from the application context rather than the composition's
    // context.
    val auditLog = remember { AuditLog(context.applicationContext) }
    val density = LocalDensity.current

    // The checklist is chosen once and kept for the lifetime of the screen.
    val checklist = remember {
        // Because remember has no key, a later change to english keeps the first checklist while
        // the title text switches language.
        if (english) SafetyChecklists.englishChecklist else SafetyChecklists.russianChecklist
    }
    // These are passed on as holders rather than their values, so any write made through them
    // shows up here on the next recomposition.
    val confirmedCount = remember { mutableIntStateOf(0) }
    val swipeProgress = remember { mutableStateOf(0f) }
    val dragging = remember { mutableStateOf(false) }
    val tapping = remember { mutableStateOf(false) }
    val finalized = remember { mutableStateOf(false) }
    val submitted = remember { mutableStateOf(false) }
    // Fraction of items confirmed. For example, 3 of 12 gives 0.25, while an empty checklist gives
    // 0f/0, which is NaN.
    val progress = confirmedCount.intValue.toFloat() / checklist.size

    // The body is SafetyCheckContent, handed the state holders themselves.
    Scaffold(topBar = { TopBar({ Text(if (english) "Pre-descent safety check" else "Проверка безопасности") }, ComposableLambdaHolderB.firstLambda, onBack) }) { innerPadding ->
        SafetyCheckContent(
            finalized, english, onConfirm ?: onBack, checklist as List<SafetyCheckItem>, density, progress, confirmedCount,
            swipeProgress, dragging, tapping, onFinish ?: { it() }, auditLog, coroutineScope, submitted,
        )(innerPadding)
    }
}

// Card that follows a horizontal drag; once completed it slides far to the right.
@Composable
fun SwipeToConfirmCard(
    title: String,
    description: String,
    progress: Float,
    onProgressChange: (Float) -> Unit,
    onDragEnd: (Long) -> Unit,
    completed: Boolean,
) {
    // Target offset in pixels. A completed card aims for 999 so it slides off to the right, and
    // otherwise a negative progress is clamped to 0 so the card never moves left.
    val p = if (completed) 999f else progress.coerceAtLeast(0f)
    // The card eases toward each new target instead of jumping, and the animated value is rounded
    // into the x offset, so 120.6 becomes 121 px.
    val fillFraction by animateFloatAsState(targetValue = p)

    // Wall-clock time when the current drag started. onDragEnd receives the elapsed milliseconds,
    // so a start of 10000 and an end of 10350 gives 350.
    var tapStartMs by remember { mutableStateOf(0L) }
    // The drag handler is installed once (pointerInput(Unit)), so it reads the current progress
    // through this state rather than the value captured at the first composition.
    val currentProgress by rememberUpdatedState(progress)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(fillFraction.roundToInt(), 0) }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = { tapStartMs = System.currentTimeMillis() },
                    onDragEnd = { onDragEnd(System.currentTimeMillis() - tapStartMs) },
                ) { change, dragAmount ->
                    change.consume()
                    // Reports the desired offset instead of moving the card itself. With progress
                    // 40 and a 15 px drag it asks for 55, and the card moves only once the caller
                    // passes that value back as progress.
                    onProgressChange(currentProgress + dragAmount)
                }
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (completed) {
                // Completed cards switch to the primary container colour, while the others use the
                // surface variant.
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

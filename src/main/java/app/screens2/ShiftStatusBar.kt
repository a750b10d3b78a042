package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.field.ShiftHost
import app.field.ShiftManager
import app.field.StartShiftTask

/** What the shift bar's buttons read: the labels of the language and the locked-shift note. */
class ShiftState(val labels: ShiftStrings) {
    val lockMessage: String get() = labels.dispatcher
}

/** Label of shift bar button [index] (ShiftStatusBarContent2 picks it). */
@Composable
fun RowScope.ButtonContentLambda2(state: ShiftState, index: Int) {
    ShiftStatusBarContent2(state.labels, index)(this)
}

/**
 * The shift bar on home: the status of [shiftManager]'s current shift and its buttons,
 * each a StatusLauncher mode (0 start, 1 pause, 2 resume, 3 end, 4 request unlock). On first show it
 * binds the manager to the app (notifications, prefs "shift") and fetches the current shift.
 */
@Composable
fun ShiftStatusBar(shiftManager: ShiftManager, isEnglish: Boolean) {
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    LaunchedEffect(shiftManager) {
        if (shiftManager.host == null) shiftManager.host = ShiftHost(context)
        if (shiftManager.prefs == null) shiftManager.prefs = context.getSharedPreferences("shift", Context.MODE_PRIVATE)
        StartShiftTask(shiftManager, scope, 1).invoke(this)
    }
    val labels = if (isEnglish) ShiftStrings.EN else ShiftStrings.RU
    val state = remember(labels) { ShiftState(labels) }
    val actions = remember(shiftManager, scope) { (0..4).map { StatusLauncher(shiftManager, scope, it) } }
    val status = shiftManager.currentShift.value?.status ?: ShiftManager.STATUS_NONE
    val (text, color) = when (status) {
        ShiftManager.STATUS_ACTIVE -> labels.active to Color(0xFF2E7D32)
        ShiftManager.STATUS_PAUSED -> labels.paused to Color(0xFFF9A825)
        ShiftManager.STATUS_LOCKED -> labels.locked to Color(0xFFC62828)
        ShiftManager.STATUS_ENDED -> labels.ended to MaterialTheme.colorScheme.primary
        else -> labels.none to MaterialTheme.colorScheme.primary
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        ShiftStatusBarContent(status, actions[0], color, text, actions[1], actions[3], state, actions[2], actions[4])(this)
    }
}

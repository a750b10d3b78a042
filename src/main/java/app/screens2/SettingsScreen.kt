/*
 * Shows the settings screen with two stored switches. It reads the `quiet_zone` and `remote_area`
 * flags from the private `settings` `SharedPreferences` file into Compose state. It then passes
 * the scaffold padding, the context, the preferences and both state holders to `SettingsContent`,
 * which draws and updates them. The top bar's back action calls `onBack`.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

// ---------------- Settings ----------------

@Composable
fun SettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The preferences object is looked up once and kept across recompositions.
    val prefs = remember { context.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE) }
    // The stored value is read only on first composition and defaults to false when the key is
    // absent. After that, the switch follows this state, so a change has to update it as well as
    // the preference for the two to agree.
    val quietZone = remember { mutableStateOf(prefs.getBoolean("quiet_zone", false)) }
    // Same rule as `quiet_zone`: read once, default false.
    val remoteArea = remember { mutableStateOf(prefs.getBoolean("remote_area", false)) }
    Scaffold(
        topBar = { TopBar(R.string.screen_settings, onBack) }
    ) { pad ->
        // The body is the settings content that the dispatcher ScreenContentDispatcher (kind 11) draws: both switches
        // as cards, then the FAQ.
        SettingsContent(pad, context, prefs, quietZone, remoteArea)
    }
}

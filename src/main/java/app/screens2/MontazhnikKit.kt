package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's UI kit as D2DScreen uses it: its top bar is the common one (title and back arrow). */
@Composable
fun MontazhnikTopBar(title: String, onBack: () -> Unit) = CommonTopBar(title, onBack)

/** Spacing of the UI kit: the gutter is the screen's outer padding. */
object MontazhnikSpacing {
    val gutter = 16.dp
}

/** Button styles of the UI kit (the screens use the tonal one). */
enum class MontazhnikButtonStyle { Tonal }

/** A full-width button of the kit in the given [style]. */
@Composable
fun MontazhnikButton(text: String, onClick: () -> Unit, style: MontazhnikButtonStyle, enabled: Boolean) {
    when (style) {
        MontazhnikButtonStyle.Tonal -> FilledTonalButton(onClick, Modifier.fillMaxWidth(), enabled) { Text(text) }
    }
}

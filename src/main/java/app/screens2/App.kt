package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's shared spacing and the theme colours the plain screens use. */
object App {
    /** Spacing: screen edge, vertical row padding and the gap between cards. */
    object sp {
        val screenEdge = 16.dp
        val rowVertical = 12.dp
        val cardGap = 12.dp
    }

    /** Surface colour and the muted text colour of the current theme. */
    object colors {
        val surface: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surface
        val textMuted: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant
    }
}

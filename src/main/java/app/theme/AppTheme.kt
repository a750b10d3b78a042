package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme: light or dark, and in OLED mode dark on pure black. */
@Composable
fun AppTheme(darkTheme: Boolean, oled: Boolean, content: @Composable () -> Unit) {
    val colors = when {
        oled -> darkColorScheme(background = Color.Black, surface = Color.Black)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}

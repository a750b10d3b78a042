package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Top bar of a screen: [title] and a back button ([navIcon], described by [navLabel]) that calls
 * [onBack]. [navIconMirror] tells that the icon is an auto-mirrored one (it flips for right-to-left
 * layouts by itself).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenBar(
    title: String,
    onBack: () -> Unit,
    navIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    navLabel: String = "Назад",
    navIconMirror: Boolean = false,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(navIcon, contentDescription = navLabel) } },
    )
}

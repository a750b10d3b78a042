/*
 * Holds one bottom-bar entry: the route it navigates to, a string-resource label id and its icon.
 */
package ui.components

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val route: String,
    val labelRes: Int,
    val icon: ImageVector,
)

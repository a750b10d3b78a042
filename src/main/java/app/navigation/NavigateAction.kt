package app.navigation

import androidx.navigation.NavHostController

/**
 * Ignores the action it receives and hands a navigation action for [navController]
 * to [onNavigate]; [variant] selects which one.
 */
internal class NavigateAction(
    private val onNavigate: (() -> Unit) -> Unit,
    private val navController: NavHostController,
    private val variant: Int,
) : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        when (variant) {
            0 -> onNavigate(NavigateAction2(navController, 4)::invoke)
            else -> onNavigate(NavigateAction2(navController, 5)::invoke)
        }
    }
}

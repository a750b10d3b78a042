package app.navigation

import androidx.navigation.NavHostController
import storage.WorkMode

/**
 * Variant 0 opens a reference entry, variant 1 a checklist, any other variant
 * the screen for a work mode.
 */
internal class ModeNavigator(
    private val subscriptionBlocked: Boolean,
    private val navController: NavHostController,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> navigateToRef(arg as Int)
            1 -> {
                val id = arg as Int
                navigateUnlessSuppressed("checklist/$id", navController, subscriptionBlocked)
            }
            else -> navigate(arg as WorkMode)
        }
    }

    /** Opens the screen for the selected work mode (cases in ConnectionTypeSwitchMappings order). */
    private fun navigate(mode: WorkMode) {
        when (mode) {
            WorkMode.ELECTRICAL -> navigateUnlessSuppressed("electrical", navController, subscriptionBlocked)
            WorkMode.ANTENNA    -> navigateUnlessSuppressed("reference", navController, subscriptionBlocked)
            WorkMode.APARTMENT,
            WorkMode.FIBER      -> navigateUnlessSuppressed("reference", navController, subscriptionBlocked)
        }
    }

    /** Opens the reference entry with the given id. */
    private fun navigateToRef(alertId: Int) =
        navigateUnlessSuppressed("reference/$alertId", navController, subscriptionBlocked)
}

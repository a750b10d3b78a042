package app.navigation.core

import androidx.navigation.NavController

/** Plain navigation to a route, as the content lambdas call it. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, route: String) = navController.navigate(route)

    @JvmStatic
    fun navigateTo(navController: NavController, route: String) = navController.navigate(route)
}

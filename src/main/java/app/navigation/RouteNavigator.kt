package app.navigation

import androidx.navigation.NavHostController
import app.navigation.core.NavigationHelper

class RouteNavigator(
	private val navController : NavHostController,
	private val index : Int
) : (Any?)->Unit{
	override fun invoke(value : Any?) {
		// The value must match the index: a String for the options cases and an Int for the route
		// cases, or the cast throws.
		when (index){
			0 -> navController.navigate(value as String, RouteOptionsLambda(25))
			1 -> navController.navigate(value as String, RouteOptionsLambda(21))
			2 -> navController.navigate(value as String, RouteOptionsLambda(27))
			3 -> navController.navigate(value as String, RouteOptionsLambda(16))
			4 -> {
				val routing = "reference/"+(value as Int)
				NavigationHelper.navigate(navController, routing)
			}
			5 -> navController.navigate(value as String, RouteOptionsLambda(19))
			6 -> navController.navigate(value as String, RouteOptionsLambda(29))
			7 -> {
				val routing = "checklist/"+(value as Int)
				NavigationHelper.navigate(navController, routing)
			}
			8 -> navController.popBackStack()
			else -> {
				val routing = "manual_guide/"+(value as Int)
				NavigationHelper.navigate(navController, routing)
			}
		}
	}
}

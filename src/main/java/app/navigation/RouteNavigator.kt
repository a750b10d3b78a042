package app.navigation

import androidx.compose.ui.text.font.a_2
import androidx.navigation.NavHostController
import app.navigation.core.o_2

class RouteNavigator(
	private val navController : NavHostController,
	private val index : Int
) : (Any?)->Unit{
	override fun invoke(value : Any?) {
		// The value must match the index: a String for the a_2 cases and an Int for the route
		// cases, or the cast throws.
		when (index){
			0 -> navController.a(value as String, a_2(25))
			1 -> navController.a(value as String, a_2(21))
			2 -> navController.a(value as String, a_2(27))
			3 -> navController.a(value as String, a_2(16))
			4 -> {
				val routing = "reference/"+(value as Int)
				o_2.b(navController, routing)
			}
			5 -> navController.a(value as String, a_2(19))
			6 -> navController.a(value as String, a_2(29))
			7 -> {
				val routing = "checklist/"+(value as Int)
				o_2.b(navController, routing)
			}
			8 -> navController.c()
			else -> {
				val routing = "manual_guide/"+(value as Int)
				o_2.b(navController, routing)
			}
		}
	}
}

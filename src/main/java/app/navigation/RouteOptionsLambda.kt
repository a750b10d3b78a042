package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Options of a navigate call from a menu, feature card or the bottom bar (RouteNavigator): the route
 * is not stacked twice. It stands for the options lambdas the tree does not hold (a_2, RouteOptions).
 */
class RouteOptionsLambda(@JvmField val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

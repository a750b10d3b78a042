package app.navigation

import androidx.navigation.NavOptionsBuilder

/** Options of a navigate call from a menu or feature card: the route is not stacked twice. */
class RouteOptionsLambda(@JvmField val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

/*
 * Draws a fixed six-entry bottom navigation bar. Each BottomNavItem pairs a route string with a
 * label resource and an icon. The entry whose route equals currentRoute is shown selected. A tap
 * only passes that entry's route to onNavigate and changes no state here.
 */
package ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

@Composable
fun BottomNavBar(
    currentRoute: String,
    onNavigate: (String) -> Unit,
) {
    // These route strings must match the caller's currentRoute exactly; any other value leaves no
    // entry selected. The list is rebuilt on every recomposition.
    val items = listOf(
        BottomNavItem("home",      R.string.home_title,           Icons.Filled.Home),
        BottomNavItem("warehouse", R.string.card_warehouse_title, Icons.Filled.Inventory2),
        BottomNavItem("brigade",   R.string.card_brigade_title,   Icons.Filled.Groups),
        BottomNavItem("fuel",      R.string.card_fuel_title,      Icons.Filled.LocalGasStation),
        BottomNavItem("road",      R.string.card_road_title,      Icons.Filled.Route),
        BottomNavItem("calc",      R.string.card_calc_title,      Icons.Filled.Calculate),
    )

    // The bar's height is fixed at 84 dp, and alwaysShowLabel keeps labels visible on unselected
    // entries too.
    NavigationBar(modifier = Modifier.height(84.dp)) {
        // Selection is a plain string comparison, so two entries with the same route would both
        // appear selected. The label resource also serves as the icon's content description.
        items.forEach { item ->
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick  = { onNavigate(item.route) },
                icon     = { Icon(item.icon, contentDescription = stringResource(item.labelRes)) },
                label    = { Text(stringResource(item.labelRes), style = MaterialTheme.typography.labelSmall) },
                alwaysShowLabel = true,
            )
        }
    }
}

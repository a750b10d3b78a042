package app.screens2

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.common.BundleExtensions
import app.common.ParcelableListHelper
import ru.prrsi.montazhnik.R

/**
 * Each kind from 0 to 26 draws one fixed label or icon and returns Unit. Any other kind casts p2
 * to NavHostController, throwing if it is anything else, and returns the saved navigation state as
 * a Bundle or null.
 */
class WarehouseScreenLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    @Composable private fun renderWhomPlaceholder() {
        Text(stringResource(R.string.wh_mv_whom_ph))
    }

    @Composable private fun renderWhenText() {
        Text(stringResource(R.string.wh_mv_when))
    }

    /**
     * Draws the same wh_mv_when text as renderWhenText; kinds 19, 25 and 26 all show this string.
     */
    @Composable private fun renderWhenLabel() {
        Text(stringResource(R.string.wh_mv_when))
    }

    @Composable override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_nav))
            }
            1 -> {
                Text(stringResource(R.string.warehouse_add_item_title))
            }
            2 -> {
                Text(stringResource(R.string.wh_mv_from))
            }
            3 -> {
                Text(text = stringResource(R.string.warehouse_add_item_name))
            }
            4 -> {
                Text(text = stringResource(R.string.warehouse_add_item_unit))
            }
            5 -> {
                Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(R.string.warehouse_add_item_cd))
            }
            6 -> {
                Text(text = stringResource(R.string.warehouse_add_item_unit_hint))
            }
            7 -> {
                Text(text = stringResource(R.string.warehouse_add_item_category))
            }
            8 -> {
                Text(text = stringResource(R.string.warehouse_add_item_quantity))
            }
            9 -> {
                Text(text = stringResource(R.string.wh_warranty_title))
            }
            10 -> {
                Text(text = stringResource(R.string.wh_warranty_date_label))
            }
            11 -> {
                Text(text = stringResource(R.string.wh_mv_from_ph))
            }
            12 -> {
                Text(text = stringResource(R.string.wh_warranty_date_hint))
            }
            13 -> {
                Text(text = stringResource(R.string.wh_warranty_months_label))
            }
            14 -> {
                Text(text = stringResource(R.string.wh_warranty_ext_months_label))
            }
            15 -> {
                Text(text = stringResource(R.string.warehouse_search_placeholder))
            }
            16 -> {
                Text(text = stringResource(R.string.wh_warranty_ext_condition_label))
            }
            17 -> {
                // A null contentDescription makes the icon decorative, so accessibility services
                // skip it.
                Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            18 -> {
                Text(text = stringResource(R.string.warehouse_movement_quantity_label))
            }
            19 -> {
                Text(text = stringResource(R.string.wh_mv_when))
            }
            20 -> {
                Text(text = stringResource(R.string.warehouse_movement_quantity_hint))
            }
            21 -> {
                Text(text = stringResource(R.string.wh_mv_to))
            }
            22 -> {
                Text(text = stringResource(R.string.wh_mv_to_ph))
            }
            23 -> {
                Text(text = stringResource(R.string.wh_mv_whom))
            }
            24 -> {
                renderWhomPlaceholder()
            }
            25 -> {
                renderWhenText()
            }
            26 -> {
                renderWhenLabel()
            }
            else -> {
                // Saves the navigation controller's back stack into a bundle (null when there is nothing to save).
                val navController: NavController = p2 as NavHostController
                val state = navController.impl
                val backStackStates = state.backStackStates
                val backStack = state.backQueue
                val backStackDestIds = state.backStackMap
                val navigatorStateNames = ArrayList<String>()
                val navigatorState = bundleOf()
                // No navigator contributes a state here, so the names list stays empty.
                for (navigator in state.navigatorProvider.navigators.values) {
                }
                // Stays null until a section has something to store. Each later block creates the
                // bundle on first need, so the result is null only when every section is empty.
                var savedState: Bundle? = null
                if (navigatorStateNames.isNotEmpty()) {
                    savedState = bundleOf()
                    BundleExtensions.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorStateNames)
                    BundleExtensions.putSavedState(savedState, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (backStack.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStackEntries = ArrayList<Bundle>()
                    for (entry in backStack) {
                        val destId = entry.destination.id
                        val id = entry.id
                        val holder = entry.impl
                        var args = holder.arguments
                        val savedStateHolder = bundleOf()
                        // Writes the entry's own saved-state registry into savedStateHolder, so
                        // that state travels with the id, destination and arguments below.
                        holder.savedStateRegistryController.performSave(savedStateHolder)
                        val entrySaver = bundleOf()
                        BundleExtensions.putString(entrySaver, "nav-entry-state:id", id)
                        entrySaver.putInt("nav-entry-state:destination-id", destId)
                        // A null argument bundle becomes an empty one, so every stored entry
                        // carries the args key.
                        if (args == null) {
                            args = bundleOf()
                        }
                        BundleExtensions.putSavedState(entrySaver, "nav-entry-state:args", args)
                        BundleExtensions.putSavedState(entrySaver, "nav-entry-state:saved-state", savedStateHolder)
                        backStackEntries.add(entrySaver)
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", ParcelableListHelper.toArrayList(backStackEntries))
                }
                if (backStackDestIds.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    // The id array and the names list are filled in the same iteration order, so
                    // position i in one pairs with position i in the other. For example, a map of
                    // {5 -> "a", 7 -> null} gives [5, 7] and ["a", ""].
                    val destIdArray = IntArray(backStackDestIds.size)
                    val destIdNames = ArrayList<String>()
                    var index = 0
                    for ((destId, name) in backStackDestIds) {
                        val nextIndex = index + 1
                        destIdArray[index] = destId
                        // A null name is stored as "" rather than dropped; dropping it would shift
                        // every later name against its id.
                        destIdNames.add(name ?: "")
                        index = nextIndex
                    }
                    BundleExtensions.putIntArray(savedState, "android-support-nav:controller:backStackDestIds", destIdArray)
                    BundleExtensions.putStringList(savedState, "android-support-nav:controller:backStackIds", destIdNames)
                }
                if (backStackStates.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStackNames = ArrayList<String>()
                    for ((name, entryStates) in backStackStates) {
                        backStackNames.add(name)
                        val backStackEntries = ArrayList<Bundle>()
                        for (entryState in entryStates) {
                            val stateImpl = entryState.impl
                            val savedStateHolder = bundleOf()
                            BundleExtensions.putString(savedStateHolder, "nav-entry-state:id", stateImpl.id)
                            savedStateHolder.putInt("nav-entry-state:destination-id", stateImpl.destinationId)
                            var argsBundle = stateImpl.args
                            if (argsBundle == null) {
                                argsBundle = bundleOf()
                            }
                            BundleExtensions.putSavedState(savedStateHolder, "nav-entry-state:args", argsBundle)
                            // Unlike live entries, saved entry states already hold a bundle, so it
                            // is stored as is without another performSave.
                            BundleExtensions.putSavedState(savedStateHolder, "nav-entry-state:saved-state", stateImpl.savedState)
                            backStackEntries.add(savedStateHolder)
                        }
                        // Each named stack gets its own key with the name as a suffix. The name
                        // list written after the loop is what lets a reader rebuild these keys.
                        val backStackId = "android-support-nav:controller:backStackStates:$name"
                        savedState.putParcelableArrayList(backStackId, ParcelableListHelper.toArrayList(backStackEntries))
                    }
                    BundleExtensions.putStringList(savedState, "android-support-nav:controller:backStackStates", backStackNames)
                }
                // The flag is written only when true, so a missing key reads as false.
                if (navController.deepLinkHandled) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled)
                }
                return savedState
            }
        }
        // Reached only by kinds 0 to 26, because the else branch always returns the bundle or null
        // first.
        return Unit
    }
}

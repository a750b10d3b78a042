@file:JvmName("NavBackStackEntryArguments")

package androidx.navigation

import android.os.Bundle
import androidx.savedstate.read

/**
 * Stand-in for Android's NavBackStackEntry.getArguments(), which is a Bundle there; the desktop
 * navigation artifact keeps the arguments in a SavedState. The route's string arguments (the
 * only kind the app's routes declare) are copied into a Bundle.
 */
fun getArguments(entry: NavBackStackEntry): Bundle? = entry.arguments?.read {
    Bundle().also { bundle -> toMap().forEach { (key, value) -> if (value is String) bundle.putString(key, value) } }
}

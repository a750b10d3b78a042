package app.navigation

import android.util.Log
import androidx.navigation.NavHostController
import app.field.RemoteWipeManager
import storage.PinManager

/**
 * Variant 0 checks an entered PIN, any other variant stores a new PIN.
 */
internal class PinEntryHandler(
    private val pinManager: PinManager,
    private val variant: Int,
) : (String) -> Boolean {
    override fun invoke(arg: String): Boolean {
        when (variant) {
            0 -> {
                val pin = arg
                val prefs = pinManager.prefs
                val ok = prefs.getString("pin", null) == PinManager.hash(pin)
                if (ok) {
                    prefs.edit().putInt("failures", 0).apply()
                } else {
                    val attempts = prefs.getInt("failures", 0) + 1
                    prefs.edit().putInt("failures", attempts).apply()
                    val maxAttempts = PinManager.MAX_ATTEMPTS
                    Log.w("PinManager", "wrong pin ${attempts}/${maxAttempts}")
                    if (attempts >= maxAttempts) {
                        // Too many wrong attempts: wipe local data.
                        try {
                            RemoteWipeManager(pinManager.context).wipeLocal()
                        } catch (e: Exception) {
                        }
                    }
                }
                return ok
            }
            else -> return pinManager.savePin(arg)
        }
    }
}

/**
 * The lock's unlock (TaskDispatcher kind 12, moved here): opens [route] in place of "lock"
 * (NavActions kind 2 pops it, inclusive).
 */
internal class LockUnlockAction(private val navController: NavHostController, private val route: String) : () -> Unit {
    override fun invoke() = navController.navigate(route) { NavActions(2)(this) }
}

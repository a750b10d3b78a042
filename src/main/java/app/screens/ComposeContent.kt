/*
 * Builds the activity's Compose UI in two steps chosen by kind. Kind 0 wraps everything in
 * AppTheme, passing false and the activity's OLED flag. The theme's content renders a kind-1
 * instance, which reads the activity's state holders and providers. It then hands them, with
 * callback objects, to AppNavHost.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.prrsi.montazhnik.MainActivity

class ComposeContent(
    val activity: MainActivity,
    val context: Context?,
    val kind: Int,
) {

    @Composable
    fun content() {
        when (kind) {
            0 -> {
                app.theme.AppTheme(
                    false,
                    activity.oledModeState.value,
                    { ComposeContent(activity, context, 1).content() })
                return
            }
            else -> {
                // Keyed on activity, so the same function reference survives recomposition until
                // the activity instance changes.
                val onListenRequest = remember(activity) {
                    activity::requestMicAndListen
                }
                val speechResult = activity.speechResult.value
                val licenseManager = activity.startupState.value
                val workMode = activity.renderModeState.value
                val onLang = remember(activity) { activity::toggleLanguage }
                val onToggleOled = remember(activity) { activity::toggleOled }
                val isOled = activity.oledModeState.value
                val profileStore = activity.startupProvider.value
                val pinManager = activity.shiftProvider.value
                // True for any saved language other than "ru"; a null context or a failing load
                // gives false.
                val isRtl = try { !app.screens.LocaleHelper.loadSavedLanguage(context!!).equals("ru") } catch (e: Exception) { false }
    
                // Falls back to "ru" when the context is null or loading fails.
                val currentLang = try { app.screens.LocaleHelper.loadSavedLanguage(context!!) } catch (e: Exception) { "ru" }
                val modeCallback = remember(activity) {
                    // Kind 1 saves the given mode to prefs and updates the activity's mode state.
                    app.screens.ActivityActions(activity, 1)
                }
                val onChatButton = remember(activity) {
                    // Kind 6 falls into the default branch, which finishes all activities in the
                    // task.
                    app.screens.ActivityCallbacks(activity, 6)
                }
                val onHeaderButton = remember(activity) {
                    // Kind 2 shows the biometric prompt and runs the passed action on success.
                    app.screens.ActivityActions(activity, 2)
                }
                app.navigation.AppNavHost(
                    onBack = onListenRequest,
                    startRoute = speechResult,
                    licenseManager = licenseManager,
                    workMode = workMode,
                    onNavigate = { mode -> modeCallback(mode) },
                    onSettings = onLang,
                    onLaunch = onToggleOled,
                    biometricEnabled = isOled,
                    userProfileStore = profileStore,
                    isEnabled = isRtl,
                    manualSource = currentLang,
                    onLogout = { onChatButton() },
                    onBiometric = { action -> onHeaderButton(action) },
                    pinManager = pinManager
                )
            }
        }
    }
}

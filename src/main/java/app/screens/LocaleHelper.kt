package app.screens

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app language saved in the "settings" preferences ("ru" until changed), and contexts localized to it. */
object LocaleHelper {
    private const val KEY_LANGUAGE = "app_language"

    private fun prefs(context: Context) = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun loadSavedLanguage(context: Context): String = prefs(context).getString(KEY_LANGUAGE, "ru") ?: "ru"

    fun getLanguage(context: Context): String = loadSavedLanguage(context)

    fun saveLanguage(context: Context, language: String) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun applyLocale(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(loadSavedLanguage(context)))
        return context.createConfigurationContext(config)
    }

    fun localizedContext(context: Context): Context = applyLocale(context)
}

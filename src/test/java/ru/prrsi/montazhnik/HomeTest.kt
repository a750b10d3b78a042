/*
 * Checks the signed-in home screen and the parts reached from it. These are tiles found by search,
 * bottom bar tabs, the subscription banner and block, settings switches, the OLED theme and
 * language, the exit dialog, lite portal links and the offline banner. startSignedIn writes a
 * session token and optionally a stored licence state, starts MainActivity and waits for "Стек
 * заявок", so each test begins on home. Saved choices are verified by reading the same
 * SharedPreferences keys. A language change shows only after a fresh activity start.
 */
package ru.prrsi.montazhnik

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.activity.compose.setContent
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.field.SecurePrefs
import app.screens.LiteScreen
import app.screens.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home (A7), its tiles and bar (A8), the subscription block on them, settings (A10), work mode (A11), theme and language (A5), lite portal (A12). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use fetches the current application rather than one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts behind the checks with a stored session token; [licenseState] is the last stored subscription state. */
    private fun startSignedIn(licenseState: String? = null, daysLeft: Int = -1): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        // With no state given, nothing is written and daysLeft is ignored. commit() writes
        // synchronously, so the values are stored before the activity starts.
        licenseState?.let {
            app.getSharedPreferences("license", Context.MODE_PRIVATE).edit().putString("state", it).putInt("days_left", daysLeft).commit()
        }
        return startMainActivity(behindChecks = true).also { a -> a.composeHost!!.let { h -> h.pumpUntil { h.text().contains("Стек заявок") } } }
    }

    private fun ComposeHost.text() = allText().joinToString(" | ")

    /** Taps the bottom bar's tab labelled [label] (its icon's description is cleared under the label). */
    private fun ComposeHost.tapTab(label: String): Boolean {
        // Matches both the Tab role and the exact label, so a tile or heading with the same text
        // is not picked; when there is no match it returns false for the caller's assertTrue.
        val tab = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && textOf(it) == label } ?: return false
        tap(tab.boundsInRoot.center)
        // Gives the navigation a few frames before the caller reads the screen.
        pump(10)
        return true
    }

    /** Opens a tile the way a user finds it: search for it, then tap it. */
    private fun ComposeHost.openTile(query: String, title: String) {
        assertTrue(typeInto("Поиск по разделам", query))
        assertTrue(tapScrolling(title))
    }

    @Test
    fun signedInStartShowsHomeAndATileOpensItsScreen() {
        // EXPIRING with 3 days left should show the short "Осталось 3 дн." and the banner text,
        // both built from days_left.
        val host = startSignedIn(licenseState = "EXPIRING", daysLeft = 3).composeHost!!
        val home = host.text()
        assertTrue(home, home.contains("Главная") && home.contains("Калькулятор") && home.contains("Осталось 3 дн."))
        assertTrue(home, home.contains("Подписка заканчивается через 3 дн.") && home.contains("Продлить"))
        host.openTile("дашборд", "Мой дашборд")
        // Waiting for the home-only text to disappear proves the screen actually changed, not
        // merely that a word appeared.
        host.pumpUntil { host.text().contains("Показатели") && !host.text().contains("Проверенный монтажник") }
    }

    @Test
    fun blockedSubscriptionSuppressesTopicTilesAndWorkModeScreensButNotSettings() {
        val activity = startSignedIn(licenseState = "EXPIRED")
        val host = activity.composeHost!!
        assertTrue(host.text(), host.text().contains("Нет доступа"))
        host.openTile("дашборд", "Мой дашборд")
        // A fixed pump is used instead of pumpUntil because the check is that the dashboard never
        // appears.
        host.pump(60)
        assertFalse(host.text(), host.text().contains("Показатели"))
        // The work-mode chip still saves the mode; only the mode's screen is suppressed.
        assertTrue(host.tapScrolling("Электрика"))
        // The chip stores "electrical" under "work_mode", and renderModeState moves to ELECTRICAL
        // even though the mode's screen stays blocked.
        assertEquals("electrical", app.getSharedPreferences("work_mode", Context.MODE_PRIVATE).getString("work_mode", null))
        assertEquals(storage.WorkMode.ELECTRICAL, activity.renderModeState.value)
        assertTrue(host.tapIcon("Настройки"))
        host.pumpUntil { host.text().contains("Тихая зона") && !host.text().contains("Проверенный монтажник") }
        // The first switch is the quiet zone, stored in the "settings" preferences.
        val switch = host.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Invokes the OnClick semantics action directly instead of tapping coordinates.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        host.pump(5)
        assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("quiet_zone", false))
    }

    @Test
    fun exitAsksFirstAndOledAndLanguageToggle() {
        val activity = startSignedIn()
        val host = activity.composeHost!!
        assertTrue(host.tapIcon("Тёмная OLED-тема"))
        // The theme button flips oledModeState on the activity itself.
        assertTrue(activity.oledModeState.value)
        assertTrue(host.tapIcon("Выход"))
        host.pumpUntil { host.text().contains("Выйти из приложения?") }
        assertTrue(host.tapText("Отмена"))
        host.pump(30)
        assertFalse(host.text().contains("Выйти из приложения?"))
        // Cancel must close the dialog and leave the activity running.
        assertFalse(activity.isFinishing)
        assertTrue(host.tapIcon("Выход"))
        host.pumpUntil { host.text().contains("Выйти из приложения?") }
        // The button is found by exact text, because "Выйти" is also part of the dialog's
        // question.
        host.tap(host.nodes().first { host.textOf(it) == "Выйти" }.boundsInRoot.center)
        assertTrue(activity.isFinishing)
        // The language switch saves the other language; the next start shows the English home.
        val next = startSignedIn().composeHost!!
        assertTrue(next.tapText("RU / EN"))
        assertEquals("en", LocaleHelper.loadSavedLanguage(app))
        // Only a fresh start picks up the saved language, shown by English home and tile texts.
        val english = startMainActivity(behindChecks = true).composeHost!!
        english.pumpUntil { english.text().contains("Job stack") && english.text().contains("Fibre") }
    }

    @Test
    fun newFeaturesHubOpensAndGoesBack() {
        val host = startSignedIn().composeHost!!
        host.openTile("Новые", "Новые возможности")
        host.pumpUntil { host.text().contains("Диагностика авто (OBD-II)") && !host.text().contains("Проверенный монтажник") }
        assertTrue(host.tapIcon("Назад"))
        host.pumpUntil { host.text().contains("Главная") && !host.text().contains("Диагностика авто") }
    }

    @Test
    fun settingsShowTheSwitchesAndTheFaqInTheSavedLanguage() {
        val host = startSignedIn().composeHost!!
        assertTrue(host.tapIcon("Настройки"))
        host.pumpUntil { host.text().contains("Частые вопросы") && !host.text().contains("Проверенный монтажник") }
        assertTrue(host.text(), host.text().contains("Удалённый район") && host.text().contains("Что такое тихая зона?"))
        // The second switch is the remote area.
        val switches = host.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Index 1 is taken as the remote-area switch, index 0 being the quiet zone.
        switches[1].config[SemanticsActions.OnClick].action!!.invoke()
        host.pump(5)
        assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("remote_area", false))
        // The FAQ question must be reachable and tappable by scrolling.
        assertTrue(host.tapScrolling("Куда сохраняется резервная копия?"))
        // The language is saved directly, without the toggle, and a new activity is started so
        // settings are rebuilt in English.
        LocaleHelper.saveLanguage(app, "en")
        val english = startMainActivity(behindChecks = true).composeHost!!
        english.pumpUntil { english.text().contains("Job stack") }
        assertTrue(english.tapIcon("Настройки"))
        // The Russian question being absent rules out both languages showing at once.
        english.pumpUntil { english.text().contains("What is the quiet zone?") && !english.text().contains("Что такое тихая зона?") }
    }

    @Test
    fun bottomBarTabsOpenTheirRoutesAndHome() {
        val host = startSignedIn().composeHost!!
        assertTrue(host.tapTab("Топливо"))
        // The odometer field marks the fuel screen, and the missing home text proves home was
        // left.
        host.pumpUntil { host.text().contains("Пробег по одометру, км") && !host.text().contains("Стек заявок") }
        assertTrue(host.tapTab("Калькулятор"))
        // The calculator tab is checked only by the fuel field disappearing.
        host.pumpUntil { !host.text().contains("Пробег по одометру, км") }
        assertTrue(host.tapTab("Главная"))
        host.pumpUntil { host.text().contains("Стек заявок") }
    }

    @Test
    fun liteCardsOpenTheWebAppPages() {
        // No route or menu opens the lite screen in the first commit; it is drawn on its own here.
        val activity = startMainActivity(behindChecks = false)
        activity.setContent { LiteScreen() }
        val host = activity.composeHost!!
        host.pumpUntil { host.text().contains("Облегчённый режим") }
        // Each card label is paired with the exact address its view intent must carry.
        val pages = listOf("Учёт" to "https://crew.example", "Склад" to "https://crew.example/#/warehouse", "Календарь" to "https://crew.example/#/calendar")
        for ((card, url) in pages) {
            assertTrue(host.tapScrolling(card))
            // nextStartedActivity removes the recorded intent, so each pass of the loop sees only
            // the intent from its own tap.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
    }

    @Test
    fun offlineBannerFollowsTheDefaultNetworkCallback() {
        val activity = startSignedIn()
        val host = activity.composeHost!!
        // The banner depends on callbacks registered with ConnectivityManager, read here through
        // its shadow; at least one must exist.
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        assertTrue(callbacks.isNotEmpty())
        // A Network with id 1 is built through its int constructor by reflection, and every
        // registered callback is told that it was lost.
        callbacks.forEach { it.onLost(Network::class.java.getConstructor(Int::class.java).newInstance(1)) }
        host.pumpUntil { host.text().contains("Нет сети") }
        // Reporting the network as available again must remove the banner.
        callbacks.forEach { it.onAvailable(Network::class.java.getConstructor(Int::class.java).newInstance(1)) }
        host.pumpUntil { !host.text().contains("Нет сети") }
    }
}

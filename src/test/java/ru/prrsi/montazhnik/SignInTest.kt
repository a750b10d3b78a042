/*
 * Sign-in and PIN setup tests that run with the backend switched offline, so a login is checked
 * only against the offline credential stored through AuthSession. signIn performs the shared
 * setup, fills in the login form and submits it. Each test then waits for the expected message and
 * checks the stored token or PIN hash. The @After method switches the backend back online so the
 * offline flag does not carry into later tests.
 */
package ru.prrsi.montazhnik

import android.content.Context
import androidx.activity.compose.ComposeHost
import app.fieldwork.AuthSession
import app.fieldwork.CachedUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import ru.prrsi.montazhnik.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PinManager

/** B2-B5: sign-in without a network (so it falls back to the offline login) and PIN setup. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so the application is read each time it is used.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun online() = Backend.offline(false)

    private fun signIn(login: String, password: String): ComposeHost {
        AndroidKeyStoreStandIn.install()
        Backend.offline(true)
        // The credential ivan/secret1 is saved before the activity starts, and the login and
        // password passed to signIn are compared against it.
        AuthSession(app).saveOfflineLogin("ivan", "secret1")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.tapScrolling("Вход")
        host.typeInto("Логин", login)
        host.typeInto("Пароль", password)
        host.tapScrolling("Войти")
        return host
    }

    /**
     * Matches any on-screen text that contains the given text, not only whole strings.
     */
    private fun ComposeHost.waitFor(text: String) = pumpUntil { allText().any { it.contains(text) } }

    @Test
    fun offlineSignInOpensPinSetupAndSavesThePin() {
        val host = signIn("ivan", "secret1")
        host.waitFor("Установите ПИН-код")
        // A successful offline login stores a token starting with "offline-" and mirrors it in
        // CachedUrl.cachedUrl.
        val token = AuthSession(app).storage.readValue("token")!!
        assertTrue(token, token.startsWith("offline-"))
        assertEquals(token, CachedUrl.cachedUrl)
        host.typeInto("ПИН (4–6 цифр)", "4321")
        host.typeInto("Повторите ПИН", "4321")
        host.tapScrolling("Сохранить")
        host.waitFor("ПИН сохранён локально. Позже")
        // The prefs hold the PinManager hash, not the digits.
        assertEquals(PinManager.hash("4321"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
    }

    @Test
    fun wrongOfflinePasswordAndShortPasswordAreRefused() {
        // "secr" has 4 characters, below the 6-character minimum, so it is refused before the
        // credential check. "secret2" then passes the length rule but does not match, and no token
        // is stored.
        val host = signIn("ivan", "secr")
        host.waitFor("Пароль не короче 6 символов")
        host.typeInto("Пароль", "secret2")
        host.tapScrolling("Войти")
        host.waitFor("Неверный логин или пароль")
        assertEquals(null, AuthSession(app).storage.readValue("token"))
    }

    @Test
    fun pinRulesMismatchAndOnlyFourDigitsSaved() {
        val host = signIn("ivan", "secret1")
        host.waitFor("Установите ПИН-код")
        host.typeInto("ПИН (4–6 цифр)", "1234")
        host.typeInto("Повторите ПИН", "1235")
        host.tapScrolling("Сохранить")
        host.waitFor("ПИН не совпадает")
        // Five digits are inside the field's stated 4–6 range, yet the save still fails and only
        // the default PIN hash remains.
        host.typeInto("ПИН (4–6 цифр)", "12345")
        host.typeInto("Повторите ПИН", "12345")
        host.tapScrolling("Сохранить")
        host.waitFor("Не удалось сохранить ПИН на устройстве")
        // Only the default PIN that the start creates stays.
        assertEquals(PinManager.hash("0000"), app.getSharedPreferences("pin_lock", 0).getString("pin", null))
    }
}

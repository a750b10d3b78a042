package ru.prrsi.montazhnik

import app.field.SecurePrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun startSignedIn(): MainActivity {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(RuntimeEnvironment.getApplication(), "auth_session").writeValue("token", "test-token")
        return startMainActivity(behindChecks = true)
    }

    @Test
    fun storedTokenStartsAtHomeWithItsTiles() {
        val host = startSignedIn().composeHost!!
        val text = host.allText().joinToString(" | ")
        println(text)
        assertTrue(text, text.contains("Стек заявок") && text.contains("Главная"))
    }
}

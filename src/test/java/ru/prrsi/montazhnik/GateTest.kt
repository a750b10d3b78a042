/*
 * Drives sign-in through a host opened by a voice command. It checks that an absent or failed
 * biometric scan keeps the user on the sign-in screen, and that the activation form behind it
 * refuses an empty or wrong key. Both tests tap the biometric button and read the visible text.
 * The second test sets BiometricPrompt.nextFinger before each tap to choose whether that scan
 * matches.
 */
package ru.prrsi.montazhnik

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** B7, B8: biometric sign-in (no hardware here) and the licence key gate behind it. */
@RunWith(RobolectricTestRunner::class)
class GateTest {
    @Test
    fun biometricWithoutHardwareStaysThenGateRefusesKeys() {
        val host = openByVoice("biometric", "Войти по отпечатку / лицу")
        host.tapScrolling("Войти по отпечатку / лицу")
        host.pump(20)
        assertTrue(host.allText().contains("Войти без биометрии"))
        host.tapScrolling("Войти без биометрии")
        host.pumpUntil { host.allText().contains("Активация Монтажника") }
        host.tapScrolling("Активировать")
        assertTrue(host.allText().contains("Неверный ключ или пустое поле."))
        host.typeInto("Код активации", "XXXX-XXXXXX-XXX")
        // Typing clears the error, so the message that comes back later shows the second tap
        // checked the key again.
        assertFalse(host.allText().contains("Неверный ключ или пустое поле."))
        host.tapScrolling("Активировать")
        host.pumpUntil { host.allText().contains("Неверный ключ или пустое поле.") }
        // The refused key must also leave "test_unlocked" in the "license" preferences unset;
        // false is returned when the key is absent.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("license", 0).getBoolean("test_unlocked", false))
    }

    @Test
    fun aMatchingFingerEntersAndAStrangeOneDoesNot() {
        val host = openByVoice("biometric", "Войти по отпечатку / лицу")
        androidx.biometric.BiometricPrompt.nextFinger = false
        host.tapScrolling("Войти по отпечатку / лицу")
        host.pump(20)
        assertTrue(host.allText().contains("Войти без биометрии"))
        androidx.biometric.BiometricPrompt.nextFinger = true
        host.tapScrolling("Войти по отпечатку / лицу")
        host.pumpUntil { host.allText().contains("Активация Монтажника") }
    }
}

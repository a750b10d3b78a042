/*
 * Holds two fixed BiometricText bundles of login-screen strings, one Russian and one English,
 * created once at class load. Both pass their six strings in the same positional order, which a
 * new language must follow.
 */
package app.screens2;

public final class LoginScreenStrings {
    public static final int $stable = 0;

    public static final LoginScreenStrings INSTANCE = new LoginScreenStrings();

    /**
     * Russian texts.
     */
    public static final BiometricText russianRoles = new BiometricText("Монтажник Связи", "Промышленный ассистент", "Войти по отпечатку / лицу", "Войти без биометрии", "Выход", "Версия 1.0 · © 2026");

    /**
     * English texts.
     */
    public static final BiometricText englishRoles = new BiometricText("Communication Installer", "Industrial Assistant", "Sign in with fingerprint / face", "Sign in without biometrics", "Exit", "Version 1.0 · © 2026");
}

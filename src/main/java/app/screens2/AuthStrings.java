/*
 * Provides the Russian and English texts for the sign-in and registration screen as two static
 * LoginStrings built once at class load. Each takes twenty positional strings in the same order:
 * titles and tab labels, field hints, button labels, then validation and server error messages.
 */
package app.screens2;

public final class AuthStrings {

    public static final int $stable = 0;
    public static final AuthStrings INSTANCE = new AuthStrings();

    public static final LoginStrings russianStrings;

    public static final LoginStrings englishStrings;

    static {
        // Positions must line up with englishStrings because LoginStrings receives the texts by
        // order; swapping two arguments silently shows the wrong text.
        russianStrings = new LoginStrings("Вход в систему", "Регистрация", "Вход", "Регистрация", "Логин (лат., до 10)", "Пароль", "Повторите пароль", "Email (по желанию)", "Телефон (по желанию)", "Коллектив (по желанию)", "Войти", "Зарегистрироваться", "Заполните логин и пароль", "Пароль не короче 6 символов", "Пароли не совпадают", "Неверный логин или пароль", "Такой логин уже занят. Войдите.", "Нет связи с сервером. Проверьте Wi-Fi.", "Ошибка сервера. Попробуйте ещё раз.", "Нет сохранённого локального доступа для этого логина. Войдите один раз при наличии сети.");
        englishStrings = new LoginStrings("Sign in", "Registration", "Sign in", "Register", "Login (latin, max 10)", "Password", "Repeat password", "Email (optional)", "Phone (optional)", "Organization (optional)", "Sign in", "Register", "Enter login and password", "Password must be at least 6 characters", "Passwords do not match", "Invalid login or password", "This login is already taken. Sign in.", "No connection to the server. Check Wi-Fi.", "Server error. Try again.", "No saved local access for this login. Sign in once while online.");
    }
}

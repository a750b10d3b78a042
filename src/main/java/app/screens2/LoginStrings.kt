package app.screens2

/**
 * Every text of the login and registration screen, by position as AuthStrings passes them.
 */
data class LoginStrings(
    val title: String,
    val registerTitle: String,
    val loginTab: String,
    val registerTab: String,
    val loginLabel: String,
    val passwordLabel: String,
    val confirmLabel: String,
    val emailLabel: String,
    val phoneLabel: String,
    val orgLabel: String,
    val loginButton: String,
    val registerButton: String,
    val emptyFieldsError: String,
    val shortPasswordError: String,
    val passwordMismatchError: String,
    val invalidCredentials: String,
    val usernameTaken: String,
    val networkError: String,
    val unknownError: String,
    val offlineNotSetup: String,
)

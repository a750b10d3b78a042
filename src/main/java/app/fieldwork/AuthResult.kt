/*
 * Login outcome: token and user, or an error code.
 */
package app.fieldwork

data class AuthResult(
    val token: String?,
    val user: AuthUser?,
    val error: String?
)

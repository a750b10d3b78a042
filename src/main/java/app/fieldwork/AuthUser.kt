/*
 * Signed-in user, as AuthSession reads it from stored session JSON.
 */
package app.fieldwork

data class AuthUser(
    val id: String,
    val username: String,
    val fullName: String,
    val role: String
)

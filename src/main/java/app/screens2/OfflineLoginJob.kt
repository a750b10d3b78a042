/*
 * Checks or stores offline credentials depending on kind. Kind 0 compares the typed username and
 * password hash with values saved in the session's storage and returns an AuthResult holding
 * either a token and user or an error code. Any other kind calls saveOfflineLogin and returns
 * Unit. The return type is Any, so callers cast according to the kind they built the job with.
 */
package app.screens2

import app.field.SecurePrefs
import app.fieldwork.AuthResult
import app.fieldwork.AuthSession
import org.json.JSONObject

class OfflineLoginJob(
    private val auth: AuthSession,
    private val username: String,
    private val password: String,
    private val kind: Int,
) {
    suspend fun execute(): Any {
        return when (kind) {
            0 -> {
                val storage: SecurePrefs = this.auth.storage
                val savedLogin: String? = storage.readValue("offline_login")
                val savedHash: String? = storage.readValue("offline_pass_hash")

                // Absent or blank saved values are reported as not set up, separately from a wrong
                // password.
                if (savedLogin == null || savedLogin.isBlank() || savedHash == null || savedHash.isBlank()) {
                    return AuthResult(null, null, "offline_not_setup")
                }

                // The username is trimmed before comparing, but the password is hashed exactly as
                // typed.
                if (savedLogin == this.username.trim() &&
                    savedHash == AuthSession.sha256Hex(this.password)) {

                    val token: String? = storage.readValue("token")
                    // An existing token is kept; only when none is stored are a timestamped token
                    // and a local installer user written.
                    if (token == null || token.length == 0) {
                        val offlineToken = "offline-${System.currentTimeMillis()}"
                        storage.writeValue("token", offlineToken)

                        val jsonUser = JSONObject().apply {
                            put("id", "local-$savedLogin")
                            put("username", savedLogin)
                            put("full_name", savedLogin)
                            put("role", "installer")
                        }
                        storage.writeValue("user", jsonUser.toString())
                    }

                    val activeToken: String? = storage.readValue("token")
                    val userJson = this.auth.currentUser()
                    return AuthResult(activeToken, userJson, null)

                } else {
                    return AuthResult(null, null, "invalid_credentials")
                }
            }
            else -> {
                this.auth.saveOfflineLogin(this.username, this.password)
                Unit
            }
        }
    }
}

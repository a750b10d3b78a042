package app.fieldwork

import android.content.Context
import app.field.SecurePrefs
import java.security.MessageDigest
import org.json.JSONObject

class AuthSession(context: Context) {
    /**
     * Uses the application context so this storage never keeps an Activity alive.
     */
    internal val storage = SecurePrefs(context.applicationContext, "auth_session")

    init {
        // Restores a saved token into AppApi when the session is created; a blank stored token is
        // ignored.
        storage.readValue("token")?.takeIf { it.isNotBlank() }?.let { CachedUrl.cachedUrl = it }
    }

    fun saveOfflineLogin(username: String, password: String) {
        // The username is stored trimmed, and the password only as a hash.
        storage.writeValue("offline_login", username.trim())
        storage.writeValue("offline_pass_hash", sha256Hex(password))
    }

    fun currentUser(): AuthUser? {
        val raw = storage.readValue("user") ?: return null
        return try {
            val o = JSONObject(raw)
            AuthUser(
                id = o.optString("id"),
                username = o.optString("username").ifBlank { o.optString("phone") },
                fullName = o.optString("full_name"),
                role = o.optString("role")
            )
        } catch (_: Exception) { null }
    }

    companion object {
        /** Bearer token of the signed-in session: the one AuthSession and SignInRunner keep in CachedUrl. */
        val token: String? get() = CachedUrl.cachedUrl

        private fun sha256Hex(s: String): String = try {
            val md = MessageDigest.getInstance("SHA-256")
            buildString {
                for (b in md.digest(s.toByteArray()))
                    // Two lowercase hex digits per byte, so 32 digest bytes give 64 characters.
                    append("%02x".format(b)) // lowercase
            }
        } catch (_: Exception) { "" }
    }
}

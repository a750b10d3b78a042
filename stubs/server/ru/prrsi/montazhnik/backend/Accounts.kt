package ru.prrsi.montazhnik.backend

import java.security.MessageDigest
import java.util.UUID
import org.json.JSONObject

/**
 * Stands in for the sign-in server (fieldwork.example/api/v1, clients ApiClient2, RegisterTask,
 * SpliceCoroutine.setPin): registrations, logins with device binding, PIN sync.
 *
 * - POST /auth/register: 201 {id, username}; 409 username_taken. With org_name the account opens
 *   that organisation and is its admin, else an installer. A hw_id given here is the bound device.
 * - POST /auth/login: 200 {token, user{id, username, full_name, role, org_id}}; 401
 *   invalid_credentials. With hw_id: the first device binds; a device the dispatcher has not
 *   approved gets 403 {code: device_pending}, a revoked one 403 {code: device_revoked}.
 * - POST /auth/pin/set {pin, password}: 4-6 digits; the account's password must match (401).
 * - POST /admin/devices {username, hw_id, status: approved|revoked} (the dispatcher's console).
 */
object Accounts {
    class User(
        val id: String, val username: String, val passwordHash: String, val fullName: String, val role: String,
        val orgId: String, val phone: String, val email: String,
    ) {
        /** hw_id → approved / pending / revoked. */
        val devices = LinkedHashMap<String, String>()
        var pinHash: String? = null
        fun json(): JSONObject = JSONObject().put("id", id).put("username", username).put("full_name", fullName)
            .put("role", role).put("org_id", orgId).put("phone", phone)
    }

    val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val orgs = LinkedHashMap<String, String>()
    /** PINs set by callers whose token is not one of this server's sessions. */
    private val guestPins = HashMap<String, String>()

    fun userOf(token: String): User? = tokens[token]

    private fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    fun route(c: Call): Reply? = when {
        c.match("POST", "/auth/register") != null -> register(c.json(), c)
        c.match("POST", "/auth/login") != null -> login(c.json(), c)
        c.match("POST", "/auth/pin/set") != null -> setPin(c.json(), c)
        c.match("POST", "/admin/devices") != null -> c.json().let { b ->
            val user = users[c.required(b, "username")] ?: throw HttpError(404, "user_not_found")
            val status = c.required(b, "status").also { if (it !in setOf("approved", "revoked")) throw HttpError(400, "invalid_status") }
            user.devices[c.required(b, "hw_id")] = status
            ok()
        }
        else -> null
    }

    private fun register(b: JSONObject, c: Call): Reply {
        val username = c.required(b, "username")
        val password = c.required(b, "password")
        if (username in users) throw HttpError(409, "username_taken")
        if (password.length < 6) throw HttpError(400, "weak_password")
        val orgName = b.optString("org_name").trim()
        val orgId = if (orgName.isEmpty()) "" else "org-${orgs.size + 1}".also { orgs[it] = orgName }
        val user = User("u-${users.size + 1}", username, hash(password), b.optString("full_name"),
            if (orgName.isEmpty()) "installer" else "admin", orgId, b.optString("phone"), b.optString("email"))
        b.optString("hw_id").takeIf { it.isNotBlank() }?.let { user.devices[it] = "approved" }
        users[username] = user
        return created(JSONObject().put("id", user.id).put("username", username).put("org_id", orgId))
    }

    private fun login(b: JSONObject, c: Call): Reply {
        val user = users[c.required(b, "username")]
        if (user == null || user.passwordHash != hash(b.optString("password"))) throw HttpError(401, "invalid_credentials")
        val hwId = b.optString("hw_id").trim()
        if (hwId.isNotEmpty()) {
            if (user.devices.isEmpty()) user.devices[hwId] = "approved"
            when (user.devices.getOrPut(hwId) { "pending" }) {
                "revoked" -> throw HttpError(403, "device_revoked")
                "pending" -> throw HttpError(403, "device_pending")
            }
        }
        val token = "tok-" + UUID.randomUUID()
        tokens[token] = user
        return ok(JSONObject().put("token", token).put("user", user.json()))
    }

    private fun setPin(b: JSONObject, c: Call): Reply {
        val token = c.token ?: throw HttpError(401, "unauthorized")
        val pin = b.optString("pin")
        if (!pin.matches(Regex("\\d{4,6}"))) throw HttpError(400, "invalid_pin")
        val user = userOf(token)
        if (user == null) guestPins[token] = hash(pin)
        else if (user.passwordHash != hash(b.optString("password"))) throw HttpError(401, "invalid_credentials")
        else user.pinHash = hash(pin)
        return ok()
    }
}

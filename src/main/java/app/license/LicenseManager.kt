package app.license

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.mutableStateOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LicenseManager(context: Context) {
    companion object {
        /**
         * 72 h in milliseconds: 72 × 3,600 × 1,000 = 259,200,000.
         */
        const val OFFLINE_GRACE_MS = 72L * 3600L * 1000L // 72 h
    }
    val appCtx = context
    val helper = SubscriptionApi()
    /**
     * Private "license" store. The state below is read from it only once, when the manager is
     * constructed.
     */
    val prefs: SharedPreferences = appCtx.getSharedPreferences("license", Context.MODE_PRIVATE)

    // Restore the last verified licence state; an unknown stored name falls back to UNKNOWN
    val licenseState = mutableStateOf(
        prefs.getString("state", null)?.let { s ->
            runCatching { SubscriptionState.valueOf(s) }.getOrDefault(SubscriptionState.UNKNOWN).let { stateEnum ->
                SubscriptionStatus(
                    state = stateEnum,
                    expiresAtMs = prefs.getLong("expires_at_ms", 0L).takeIf { it > 0 },
                    daysLeft = prefs.getInt("days_left", -1).takeIf { it >= 0 },
                    plan = prefs.getString("plan", null),
                    holder = prefs.getString("holder", null)
                )
            }
        } ?: SubscriptionStatus.unknown
    )

    val deviceId = DeviceIdProvider.deviceId(appCtx)

    /**
     * Read once at construction. It is false when the key has never been written.
     */
    val testUnlocked = mutableStateOf(prefs.getBoolean("test_unlocked", false))

    val fallbackCode: String = "0000"

    /**
     * Asks the subscription server for this device's status. A reply is stored in "license" and
     * shown; any failure keeps the last stored state.
     */
    suspend fun verify() = withContext(Dispatchers.IO) {
        try {
            val url = URL("${helper.baseUrl}/status?device_id=" + URLEncoder.encode(deviceId, "UTF-8"))
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            if (conn.responseCode != 200) return@withContext
            val status = SubscriptionApi.parseStatus(JSONObject(conn.inputStream.bufferedReader().use { it.readText() }))
            prefs.edit()
                .putString("state", status.state.name)
                .putLong("expires_at_ms", status.expiresAtMs ?: 0L)
                .putInt("days_left", status.daysLeft ?: -1)
                .putString("plan", status.plan)
                .putString("holder", status.holder)
                .putLong("last_verified_ms", System.currentTimeMillis())
                .apply()
            licenseState.value = status
        } catch (_: Exception) {
        }
    }

    /**
     * Checks a licence key for this device with the subscription server (POST /license/validate
     * {key, device_id}). Only a 200 reply with "valid": true opens the app, and is remembered as
     * test_unlocked; a blank key, a refusal or no connection keeps it closed.
     */
    fun validate(key: String): Boolean {
        if (key.isBlank()) return false
        val valid = runBlocking(Dispatchers.IO) {
            try {
                val conn = URL("${helper.baseUrl}/license/validate").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(JSONObject().put("key", key).put("device_id", deviceId).toString().toByteArray()) }
                conn.responseCode == 200 && JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).optBoolean("valid")
            } catch (_: Exception) {
                false
            }
        }
        if (valid) {
            prefs.edit().putBoolean("test_unlocked", true).apply()
            testUnlocked.value = true
        }
        return valid
    }

    /**
     * Activates this device with a code from the licence server (POST /activate {code, device_id,
     * device_name}); on success the subscription status is asked for again (verify). A refusal or
     * no connection gives false.
     */
    suspend fun activate(code: String): Boolean {
        val activated = withContext(Dispatchers.IO) {
            try {
                val conn = URL("${helper.baseUrl}/activate").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                val body = JSONObject().put("code", code).put("device_id", deviceId).put("device_name", android.os.Build.MODEL)
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                conn.responseCode == 200
            } catch (_: Exception) {
                false
            }
        }
        if (activated) verify()
        return activated
    }
}

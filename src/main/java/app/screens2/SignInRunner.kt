/*
 * Signs a user in by running RegisterTask on the IO dispatcher, falling back to OfflineLoginJob
 * mode 0 when that fails with a network error, then storing the session or setting a message. On
 * success it records credentials through OfflineLoginJob mode 1, writes token and user JSON to
 * sessionStore.storage, puts the token into CachedUrl.cachedUrl and calls onComplete. Must be
 * called from a coroutine.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient2
import app.fieldwork.AuthResult
import app.fieldwork.AuthSession
import app.fieldwork.CachedUrl
import app.license.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SignInRunner(
    private val context: Context,
    private val sessionStore: AuthSession,
    private val onComplete: ()->Unit,
    private val strings: LoginStrings,
    private val isAdminMode: Boolean,
    private val authApi: ApiClient2,
    private val username: String,
    private val password: String,
    private val status: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val result: MutableState<String>,
    private val user: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String?>
) {

    suspend operator fun invoke() {

        val deviceId = DeviceIdProvider.deviceId(context)
        val result0 = withContext(Dispatchers.IO) {
            RegisterTask(
                authApi, username, password, deviceId, status, error, result, user
            ).run()
        }
        // Если онлайн-регистрация не удалась из-за сети —
        // пробуем офлайн-вход по кэшированным учётным данным

        var loginResult = result0
        // Success needs both token and user non-null. Only the "network" error tries the offline
        // path, and every other error goes straight to the message.
        if (loginResult.token == null || loginResult.user == null) {
            if (loginResult.error == "network") {
                loginResult =
                    withContext(Dispatchers.IO) {
                        // The offline result is cast to AuthResult and replaces the online one, so
                        // its error code drives the message below.
                        OfflineLoginJob(sessionStore, username, password, 0).execute() as AuthResult
                    }
            }
        }
        // loading is cleared on both the success and the failure path, before any storage writes.
        loading.value = false
        val token = loginResult.token
        val userData = loginResult.user
        if (token != null && userData != null) {
            /** Сохраняем данные для офлайн-входа **/
            withContext(Dispatchers.IO) {
                OfflineLoginJob(sessionStore, username, password, 1).execute()
            }

            sessionStore.storage.writeValue("token", token)
            val userJson = JSONObject()
                .put("id", userData.id)
                .put("username", userData.username)
                .put("full_name", userData.fullName)
                .put("role", userData.role)
                .toString()
            sessionStore.storage.writeValue("user", userJson)
            CachedUrl.cachedUrl = token

            onComplete()
            return
        }
        val err = loginResult.error
        // Maps error codes to text. Both "username already registered" and "username_taken" give
        // usernameTaken, and for the two device codes isAdminMode picks English over Russian. Any
        // other code, including null, gives unknownError.
        message.value = when (err) {
            "invalid_credentials" -> strings.invalidCredentials
            "username already registered" -> strings.usernameTaken
            "device_pending" -> "The account is bound to another device. This device is waiting for admin approval — contact your administrator.".takeIf { isAdminMode }
                ?: "Учётная запись привязана к другому устройству. Это устройство ожидает одобрения администратора — обратитесь к нему."

            "device_revoked" -> "The device has been revoked by the administrator. Access denied. Contact your administrator.".takeIf {
                isAdminMode
            } ?: "Устройство отозвано администратором. Доступ запрещён. Обратитесь к администратору."

            "network" -> strings.networkError
            "offline_not_setup" -> strings.offlineNotSetup
            "username_taken" -> strings.usernameTaken
            else -> strings.unknownError
        }

    }
}

package app.fieldwork

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class PaymentClient {
    private val baseUrl = "https://api.fieldwork.example/api/v1"

    fun createPayment(): PaymentCreated {
        val connection = (URL("$baseUrl/payments/create").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 8_000
            readTimeout = 8_000
            doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The bearer header is sent only when a session token exists.
            CachedUrl.cachedUrl?.let { setRequestProperty("Authorization", "Bearer $it") }
        }
        return try {
            connection.outputStream.use {
                it.write(JSONObject().put("product", "subscription_month").toString().toByteArray(Charsets.UTF_8))
            }
            // Any status other than 200, including other 2xx codes, becomes an AppException
            // carrying that status.
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val json = JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).readText())
                    PaymentCreated(
                        paymentId = json.optString("payment_id"),
                        payUrl = json.optString("pay_url").takeIf { it.isNotBlank() },
                        qrPayload = json.optString("qr_payload").takeIf { it.isNotBlank() },
                        qrBase64 = json.optString("qr_base64").takeIf { it.isNotBlank() },
                        providerRef = json.optString("provider_ref").takeIf { it.isNotBlank() }
                    )
                }
                else -> throw AppException("HTTP ${connection.responseCode}")
            }
        } catch (error: AppException) {
            // Rethrown unchanged so the HTTP status message is not rewrapped by the generic
            // handler below.
            throw error
        } catch (error: Exception) {
            // Timeouts after 8 s, I/O errors and malformed JSON all become AppException with code
            // 0.
            throw AppException(error.message ?: "network error", 0)
        } finally {
            connection.disconnect()
        }
    }
}

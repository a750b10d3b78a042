/*
 * Posts JSON payment requests over HttpURLConnection to a fixed base URL, with 8-second connect
 * and read timeouts, and adds a Bearer header when CachedUrl.cachedUrl is set. The no-argument
 * createPayment blocks the calling thread and raises AppException on any failure. The suspend
 * createPayment and confirmPayment share postPayment, which runs on Dispatchers.IO, sends an
 * Idempotence-Key header and returns null instead of throwing. A payment is made by createPayment
 * followed by confirmPayment with the same key.
 */
package app.fieldwork

import java.net.HttpURLConnection
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
            CachedUrl.cachedUrl?.let { setRequestProperty("Authorization", "Bearer $it") }
        }
        return try {
            connection.outputStream.use {
                it.write(JSONObject().put("product", "subscription_month").toString().toByteArray(Charsets.UTF_8))
            }
            // Only 200 counts as success; a 201 or 204 also throws, with the message "HTTP 201" or
            // "HTTP 204".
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
            // Rethrown unchanged so the generic branch below does not rewrap the HTTP status
            // error.
            throw error
        } catch (error: Exception) {
            // Wraps everything else, such as timeouts or an unparseable 200 body, keeping the
            // message or using "network error".
            throw AppException(error.message ?: "network error", 0)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Creates a payment order (POST /payments/create) for [amount] RUB under a fresh or given
     * idempotence key, which the reply carries on to confirmPayment. Null when the server can't be
     * reached.
     */
    suspend fun createPayment(user_id: String, amount: Double, order_id: String, idempotence_key_opt: String?): PaymentResponse? {
        // A null key gets a random UUID; when the server sends no key back, postPayment returns
        // the sent key, so the caller always has one for confirmPayment.
        val key = idempotence_key_opt ?: UUID.randomUUID().toString()
        val body = JSONObject().put("user_id", user_id).put("amount", amount).put("order_id", order_id)
        return postPayment("/payments/create", body, key)?.response
    }

    /**
     * Pays a created order (POST /payments/confirm) with the key it was created with. Only a reply
     * with status "succeeded" is a payment; any other status comes back as the error.
     */
    suspend fun confirmPayment(payment_method_id: String?, amount: Double, payment_id: String, idempotence_key_opt: String): PaymentResponse? {
        val body = JSONObject().put("payment_id", payment_id).put("amount", amount).put("payment_method_id", payment_method_id ?: JSONObject.NULL)
        // A server error already in the reply is kept; a clean reply with status "pending" becomes
        // error "pending", and a blank status becomes "unpaid".
        return postPayment("/payments/confirm", body, idempotence_key_opt)?.let { r ->
            if (r.response.error == null && r.status != "succeeded") r.response.copy(error = r.status.ifBlank { "unpaid" }) else r.response
        }
    }

    /**
     * Carries the reply's status alongside the parsed response so confirmPayment can judge it;
     * createPayment ignores it.
     */
    private class Posted(val response: PaymentResponse, val status: String)

    private suspend fun postPayment(path: String, body: JSONObject, key: String): Posted? = withContext(Dispatchers.IO) {
        try {
            val conn = (URL(baseUrl + path).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8_000
                readTimeout = 8_000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Idempotence-Key", key)
                CachedUrl.cachedUrl?.let { setRequestProperty("Authorization", "Bearer $it") }
            }
            try {
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val code = conn.responseCode
                // On a non-2xx code the body comes from errorStream, which may be null; orEmpty
                // then gives an empty string, and the parse below falls back to an empty object.
                val text = (if (code in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader(Charsets.UTF_8)?.readText().orEmpty()
                val json = runCatching { JSONObject(text) }.getOrDefault(JSONObject())
                // Uses the body's "error" field if it is non-blank, otherwise "HTTP <code>" for a
                // non-2xx reply; a 402 with no field gives "HTTP 402", and a 200 gives null.
                val error = json.optString("error").ifBlank { null } ?: if (code in 200..299) null else "HTTP $code"
                Posted(
                    PaymentResponse(
                        json.optString("payment_id").ifBlank { null },
                        json.optString("idempotence_key").ifBlank { key },
                        json.optDouble("amount").takeUnless { it.isNaN() },
                        error,
                    ),
                    json.optString("status"),
                )
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            // Any exception while connecting, writing or reading makes the whole call return null,
            // so callers cannot tell one failure from another.
            null
        }
    }
}

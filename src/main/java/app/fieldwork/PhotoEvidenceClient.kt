/*
 * Sends photo evidence to the server over HttpURLConnection in two calls. postPhotoEvidence posts
 * the order, hash, location and device/server times as JSON, and uploadPhoto posts the image bytes
 * as multipart form data keyed by the same SHA-256. Both send CachedUrl.cachedUrl as a bearer
 * token, disconnect in a finally block and return a Result instead of throwing, and non-2xx
 * statuses become failures whose message names the status.
 */
package app.fieldwork

import org.json.JSONObject
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Poslat dannye fotofiksacii na server.
 * POST /api/v1/photo-evidence
 */
internal class PhotoEvidenceClient {
    private val baseUrl: String = "https://server.example/api/v1"

    fun postPhotoEvidence(
        orderId: String,
        photoSha256: String,
        latitude: Double,
        longitude: Double,
        accuracyM: Double,
        deviceTimeMs: Long,
        serverTimeMs: Long,
    ): Result<Unit> {
        val payload = JSONObject()
            .put("order_id", orderId)
            .put("photo_sha256", photoSha256)
            .put("latitude", latitude)
            .put("longitude", longitude)
            .put("accuracy_m", accuracyM)
            .put("device_time_ms", deviceTimeMs)
            .put("server_time_ms", serverTimeMs)

        // Every error, including network errors and the status exceptions thrown below, is caught
        // here and returned as Result.failure.
        return try {
            val url = URL("$baseUrl/photo-evidence")
            val connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doOutput = true
                setRequestProperty(
                    "Content-Type",
                    "application/json; charset=utf-8",
                )
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
            }
            try {
                connection.outputStream.use { it.write(payload.toString().toByteArray(Charsets.UTF_8)) }
                val status = connection.responseCode
                if (status in 200..299) {
                    Result.success(Unit)
                } else if (status == 409) {
                    throw Exception("duplicate_hash")
                } else {
                    val message = when (status) {
                        401 -> "unauthorized"
                        else -> "http_$status"
                    }
                    throw Exception(message)
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Body layout: a sha256 text part, then a photo part named photo.jpg of type image/jpeg
     * holding the raw bytes, then the closing boundary with trailing dashes. Each part's headers
     * end with a blank CRLF line.
     */
    fun uploadPhoto(sha256: String, bytes: ByteArray): Result<Unit> = try {
        val url = URL("$baseUrl/photo-evidence/upload")
        val connection = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 20000
            readTimeout = 30000
            doOutput = true
            setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
            // This value must equal the boundary written into the body below, or the server cannot
            // split the parts.
            val boundary = "----AppBoundary7MA4YWxkTrZu0gW"
            setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        }
        try {
            val boundary = "----AppBoundary7MA4YWxkTrZu0gW"
            val out = DataOutputStream(connection.outputStream)
            
            out.writeBytes("--$boundary\r\n")
            out.writeBytes("Content-Disposition: form-data; name=\"sha256\"\r\n\r\n")
            out.writeBytes("$sha256\r\n")
            
            out.writeBytes("--$boundary\r\n")
            out.writeBytes("Content-Disposition: form-data; name=\"photo\"; filename=\"photo.jpg\"\r\n")
            out.writeBytes("Content-Type: image/jpeg\r\n\r\n")
            out.write(bytes)
            out.writeBytes("\r\n")
            
            out.writeBytes("--$boundary--\r\n")
            // Closing the stream finishes the request body before responseCode waits for the
            // reply.
            out.flush()
            out.close()

            val status = connection.responseCode
            if (status in 200..299) {
                Result.success(Unit)
            } else {
                // Unlike postPhotoEvidence, no status besides 401 is singled out, so a 409 here
                // becomes "http_409".
                val message = when (status) {
                    401 -> "unauthorized"
                    else -> "http_$status"
                }
                throw Exception(message)
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object
}

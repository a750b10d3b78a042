/*
 * Signs a payload with an EC secp256r1 key kept in the Android Keystore and packs the result as
 * Base64 of a two-byte big-endian signature length, the signature, then the payload. sign creates
 * the key under a fixed alias on first use. verifyAndUnwrap checks against that alias's
 * certificate, so a document verifies only where this keystore holds the key and after sign has
 * run there at least once.
 */
package app.field

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

class ContentSigner {

    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null, null) }
    private val keyAlias = "montazhnik_content_signer"

    fun sign(payload: ByteArray): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(payload)
        // If signing fails, the alias is deleted so signWithKey generates a fresh pair. A second
        // failure propagates to the caller, and documents signed with the old key no longer
        // verify.
        val sig = try {
            signWithKey(hash)
        } catch (e: Exception) {
            // пробуем пересоздать ключ
            try { keyStore.deleteEntry(keyAlias) } catch (e1: Exception) {}
            signWithKey(hash)
        }
        // Example: a 70-byte signature gives the header bytes 0x00, 0x46.
        return Base64.encodeToString(
            byteArrayOf((sig.size ushr 8).toByte(), sig.size.toByte()) + sig + payload,
            Base64.NO_WRAP
        )
    }

    private fun signWithKey(hash: ByteArray): ByteArray {
        val sig = Signature.getInstance("SHA256withECDSA")
        // A failure reading the key is treated like a missing key, which leads to a new pair being
        // generated under the alias.
        val privKey: Key? = try {
            keyStore.getKey(keyAlias, null)
        } catch (e: Exception) { null }

        val key = if (privKey != null) privKey as PrivateKey else run {
            val kpg = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
            kpg.initialize(KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build())
            kpg.generateKeyPair().private
        }

        sig.initSign(key)
        sig.update(hash)
        return sig.sign()
    }

    /**
     * Any exception, including bad Base64 or the missing-certificate error from verifySignature,
     * is logged and turned into null.
     */
    fun verifyAndUnwrap(doc: String): ByteArray? = try {
        val raw = Base64.decode(doc, Base64.NO_WRAP)
        if (raw.size < 4) null else {
            val sigLen = (raw[0].toInt() and 0xFF shl 8) or (raw[1].toInt() and 0xFF)
            // Rejects a zero length and a length running past the data. An empty payload after the
            // signature is still checked.
            if (sigLen <= 0 || raw.size < 2 + sigLen) null
            else {
                val sigBytes = raw.copyOfRange(2, 2 + sigLen)
                val payload = raw.copyOfRange(2 + sigLen, raw.size)
                val verified = verifySignature(sigBytes, payload)
                if (verified) payload else null
            }
        }
    } catch (e: Exception) {
        Log.w("ContentSigner", "verify failed: $e")
        null
    }

    private fun verifySignature(sig: ByteArray, payload: ByteArray): Boolean {
        val hash = MessageDigest.getInstance("SHA-256").digest(payload)
        val s = Signature.getInstance("SHA256withECDSA")
        val certificate = keyStore.getCertificate(keyAlias)
            ?: throw IllegalStateException("Сертификат не найден — сначала подпишите контент")
        s.initVerify(certificate.publicKey)
        s.update(hash)
        return s.verify(sig)
    }
}

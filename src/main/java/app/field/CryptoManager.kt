/*
 * Encrypts and decrypts bytes with a 256-bit AES-GCM key kept in the Android Keystore under one
 * fixed alias, created on first use. encrypt returns Base64 of the IV followed by the ciphertext
 * and tag. decrypt splits that same layout, so both depend on a 12-byte IV. decrypt returns null
 * instead of throwing.
 */
package app.field

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptoManager {
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null, null) }
    private val keyAlias = "montazhnik_master_key"

    private fun getOrCreateKey(): SecretKey {
        // An existing key is reused, so data encrypted by one instance can be decrypted by
        // another.
        keyStore.getKey(keyAlias, null)?.let { return it as SecretKey }
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        keyGen.init(spec)
        return keyGen.generateKey()
    }

    fun encrypt(data: ByteArray): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        // The cipher makes a fresh 12-byte IV on init and doFinal appends a 16-byte tag. A 5-byte
        // input gives 12+5+16 = 33 bytes, which is 44 Base64 characters.
        val result = cipher.iv + cipher.doFinal(data)
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): ByteArray? = try {
        val combined = Base64.decode(encrypted, Base64.NO_WRAP)
        // Input too short to hold an IV yields null. A wrong key or a tampered payload fails in
        // doFinal and is caught below.
        if (combined.size < 12) {
            return null
        }
        // The 12-byte IV is stored in front of the ciphertext
        val iv = combined.copyOfRange(0, 12)
        val payload = combined.copyOfRange(12, combined.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        cipher.doFinal(payload)
    } catch (e: Exception) {
        null.also { Log.w("CryptoManager", "decrypt failed: $e") }
    }
}

/*
 * Registers three JCA services under the provider name AndroidKeyStore, each backed by a nested
 * class. All of them share two maps in the companion: generated secret and private keys go into
 * one, and EC public keys wrapped as certificates go into the other. A key made by KeyGenerator or
 * KeyPairGenerator is therefore found afterwards by alias through the key store. Nothing in this
 * class clears the maps, and install adds the provider only when none of that name is registered.
 */
package ru.prrsi.montazhnik

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric does not have: an
 * in-memory key store, the AES key generator that takes a KeyGenParameterSpec (alias, size) and
 * the EC key-pair generator (alias, curve). The keys are plain JDK keys that the JDK's ciphers and
 * signatures use.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "stand-in for Android's key store") {
    /**
     * The JCA builds each service by reflection from these class names, so the nested classes keep
     * public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.EC", EcGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Deleting an alias removes both its key and any certificate, so an EC pair leaves nothing
         * behind.
         */
        override fun engineDeleteEntry(alias: String) { keys.remove(alias); certificates.remove(alias) }
        /**
         * The alias list is a copy, so keys added or removed while it is being enumerated do not
         * change it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and entries live only in the
         * shared maps.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var bits = 256
        private var random = SecureRandom()

        // KeyGenParameterSpec is read by its getters, so a spec from another Robolectric sandbox works too.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            // A size of zero or less falls back to 256 bits.
            bits = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            random?.let { this.random = it }
        }
        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(keysize: Int, random: SecureRandom) { bits = keysize; this.random = random }
        /**
         * Fills bits / 8 random bytes (for example 32 for 256 bits) and stores the key under the
         * alias from the last spec, so the key store returns the same key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    /** EC key pairs (spec: alias and curve, read by its getters); the public key is kept in a bare certificate. */
    class EcGenerator : java.security.KeyPairGeneratorSpi() {
        private var alias = ""
        /**
         * Used when the spec gives no parameter spec, because a null result from the getter leaves
         * this value unchanged.
         */
        private var curve: AlgorithmParameterSpec = java.security.spec.ECGenParameterSpec("secp256r1")
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getAlgorithmParameterSpec").invoke(params) as AlgorithmParameterSpec?)?.let { curve = it }
        }
        override fun generateKeyPair(): java.security.KeyPair {
            // The pair comes from another provider's EC generator. Excluding AndroidKeyStore keeps
            // getInstance from choosing this class again, and first() throws when no other
            // provider offers one.
            val pair = java.security.KeyPairGenerator.getInstance("EC", Security.getProviders("KeyPairGenerator.EC").first { it.name != "AndroidKeyStore" }).apply { initialize(curve) }.generateKeyPair()
            keys[alias] = pair.private
            // Only the public half goes into the certificate map, which is how
            // getCertificate(alias) hands it back.
            certificates[alias] = BareCertificate(pair.public)
            return pair
        }
    }

    /** Holds only a public key, as getCertificate(alias).publicKey is all the app reads. */
    class BareCertificate(private val key: java.security.PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: java.security.PublicKey) = throw UnsupportedOperationException()
        override fun verify(key: java.security.PublicKey, sigProvider: String) = throw UnsupportedOperationException()
        override fun toString() = "BareCertificate($key)"
        override fun getPublicKey() = key
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()
        private val certificates = ConcurrentHashMap<String, Certificate>()

        fun install() {
            // The name check stops repeated install calls from adding a second copy; AlertsTest
            // makes one call per test instance and another inside a test.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}

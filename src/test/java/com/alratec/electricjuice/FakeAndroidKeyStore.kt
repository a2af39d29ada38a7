/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator services
 * share one static alias-to-key map. A key generated with a KeyGenParameterSpec is filed under the
 * spec's alias, where Store then finds it. install must run before the first lookup of the
 * provider.
 */
package com.alratec.electricjuice

import android.security.keystore.KeyGenParameterSpec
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
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stands in for the platform's AndroidKeyStore, which Robolectric lacks: AES keys made through it are software keys
 * kept in memory under their alias, enough for the app's encrypted settings store (security-crypto's master key).
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory stand-in for AndroidKeyStore") {
    init {
        // Services are named by class, and JCA creates them by reflection, so both classes stay
        // nested and have no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Every stored alias reports the epoch as its creation date.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date(0) else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so a later change to the map does not disturb the
         * caller.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing: keys live only in the companion's map, across all Store
         * instances, for the life of the process.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set only by the parameter-taking init; the other inits leave it null, and generating a
         * key then fails the check below.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) {}
        /**
         * Any spec other than KeyGenParameterSpec fails this cast with ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "init with a KeyGenParameterSpec first" }
            // Names SunJCE explicitly so the request does not come back to this provider's own AES
            // generator. An unset size (0 or less) gives a 256-bit key; a spec asking for 128
            // gives 128 bits.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize.takeIf { it > 0 } ?: 256) }.generateKey()
            // An existing alias is overwritten by the new key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        /**
         * A plain HashMap shared by every Store and generator instance, with no locking.
         */
        private val keys = HashMap<String, Key>()

        fun install() {
            // Adds the provider only when none of that name exists, so repeated calls from each
            // start register it once.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}

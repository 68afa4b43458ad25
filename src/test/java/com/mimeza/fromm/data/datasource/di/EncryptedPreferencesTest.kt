package com.mimeza.fromm.data.datasource.di

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.test.core.app.ApplicationProvider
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
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {
    @Before
    fun installSoftwareKeyStore() {
        // Robolectric has no AndroidKeyStore; this provider keeps the master key in memory.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
                init {
                    put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
                    put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
                }
            })
        }
    }

    @Test
    fun valueWrittenEncryptedReadsBackAndIsNotStoredInPlainText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(context)
        preferences.edit().putString("login", "secret-token").commit()

        assertEquals("secret-token", FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(context).getString("login", null))
        val raw = context.getSharedPreferences("fan_real_encrypted_prefs", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.contains("login") || raw.values.contains("secret-token"))
    }

    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey().also { keys[spec.keystoreAlias] = it }
    }

    private companion object {
        val keys = HashMap<String, Key>()
    }
}

/*
 * Writes a value through the encrypted preferences storage that FanDataStoreModule provides, reads
 * it back through a second instance from the same provider, then opens the underlying
 * fan_real_encrypted_prefs SharedPreferences directly to check that neither the key nor the value
 * appears there as written.
 */
package com.mimeza.fromm.data.datasource.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {
    @Test
    fun valueWrittenEncryptedReadsBackAndIsNotStoredInPlainText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(context)
        // commit writes synchronously, so the second instance and the raw read below both see the
        // value.
        preferences.edit().putString("login", "secret-token").commit()

        assertEquals("secret-token", FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(context).getString("login", null))
        val raw = context.getSharedPreferences("fan_real_encrypted_prefs", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.contains("login") || raw.values.contains("secret-token"))
    }
}

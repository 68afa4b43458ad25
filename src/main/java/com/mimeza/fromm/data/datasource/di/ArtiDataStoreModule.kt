/*
 * Provides three stores in the app-wide Hilt component and hands all three to
 * ArtiPreferenceDataSource: a plain private SharedPreferences file, an EncryptedSharedPreferences
 * file, and a Preferences DataStore. The encrypted store uses a master key with the AES256_GCM
 * scheme, encrypts preference keys with AES256-SIV and values with AES256-GCM. The plain and
 * encrypted stores are both SharedPreferences, so only their qualifiers tell Dagger which one to
 * inject. The DataStore uses a corruption handler that replaces a corrupt file with empty
 * preferences, so stored values are lost instead of every read failing.
 */
package com.mimeza.fromm.data.datasource.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import androidx.datastore.preferences.preferencesDataStoreFile

@Module
@InstallIn(SingletonComponent::class)
object ArtiDataStoreModule {

    /**
     * These names set the on-disk files, so renaming one opens a new empty file and leaves the old
     * data unread. STAR_PREFERENCE goes through preferencesDataStoreFile, so it becomes
     * datastore/star_pref.preferences_pb. STAR_PREFERENCE_ENCRYPT names the plain
     * SharedPreferences file, and STAR_PREFERENCE_REAL_ENCRYPT names the encrypted one.
     */
    private const val STAR_PREFERENCE = "star_pref"
    private const val STAR_PREFERENCE_ENCRYPT = "star_encrypted_prefs"
    private const val STAR_PREFERENCE_REAL_ENCRYPT = "star_real_encrypted_prefs"

    // star not encrypted ---------------------------------------------------------

    @ArtiNormalPreferences
    @Provides
    fun providePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences(STAR_PREFERENCE_ENCRYPT, Context.MODE_PRIVATE)

    // star encrypted ---------------------------------------------------------------

    @ArtiEncryptedPreferences
    @Provides
    fun provideEncryptedPreferencesStorage(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // Any exception on the first attempt causes the encrypted file to be deleted and tried
        // once more. Only the preferences file is removed, not the master key. If the second
        // attempt also throws, the exception propagates and the injection fails.
        return try {
            createEncrypted(context)
        } catch (exception: Exception) {
            // delete the file that could not be opened and create it again
            context.deleteSharedPreferences(STAR_PREFERENCE_REAL_ENCRYPT)
            createEncrypted(context)
        }
    }

    /**
     * Both attempts open the same file with the same schemes. The retry differs only in that the
     * old file has been deleted, so it starts with no stored entries.
     */
    private fun createEncrypted(context: Context): SharedPreferences {
        val postBuilder = MasterKey.Builder(context)
        // The key scheme is set before build() on every attempt, and build()'s result is passed as the
        // master key argument.
        postBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return EncryptedSharedPreferences.create(
            context,
            STAR_PREFERENCE_REAL_ENCRYPT,
            postBuilder.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // datastore -------------------------------------------------------------------

    @ArtiDataStore
    @Provides
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = { appContext.preferencesDataStoreFile(STAR_PREFERENCE) }
        )

    /**
     * This provider has no scope annotation, so each injection gets a new ArtiPreferenceDataSource
     * built from the three qualified bindings.
     */
    @Provides
    fun providePreferencesDataSource(
        @ArtiNormalPreferences preferences: SharedPreferences,
        @ArtiEncryptedPreferences encryptedPreferences: SharedPreferences,
        @ArtiDataStore dataStorePreferences: DataStore<Preferences>
    ) = ArtiPreferenceDataSource(preferences, encryptedPreferences, dataStorePreferences)

}

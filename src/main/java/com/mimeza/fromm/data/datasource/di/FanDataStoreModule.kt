/*
 * Provides the app-wide Hilt component with the stores behind the two fan data sources.
 * FanSessionPreferenceDataSource gets a plain SharedPreferences file, an encrypted one and the
 * session DataStore. FanPersistentPreferenceDataSource gets only a separate persistent DataStore
 * and the RegionFlavor string. The two SharedPreferences bindings share a type, as do the two
 * DataStore bindings, so only their qualifiers tell Dagger which one to inject. Both DataStores
 * replace a corrupt file with empty preferences, and the encrypted store is deleted and rebuilt
 * once if it cannot be opened, so either case loses stored data rather than crashing.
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
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import androidx.datastore.preferences.preferencesDataStoreFile

@Module
@InstallIn(SingletonComponent::class)
object FanDataStoreModule {

    /**
     * The session DataStore uses datastore/fan_pref.preferences_pb, while the persistent one uses
     * datastore/fan_persistent_pref.preferences_pb. Because the files differ, emptying or
     * corrupting one store leaves the other's values untouched.
     */
    private const val FAN_PREFERENCE_SESSION = "fan_pref"
    private const val FAN_PREFERENCE_PERSISTENT = "fan_persistent_pref"

    /**
     * FAN_PREFERENCE_ENCRYPT names the plain SharedPreferences file from providePreferences.
     * FAN_PREFERENCE_REAL_ENCRYPT names the encrypted file.
     */
    private const val FAN_PREFERENCE_ENCRYPT = "fan_encrypted_prefs"
    private const val FAN_PREFERENCE_REAL_ENCRYPT = "fan_real_encrypted_prefs"

    // fan encrypted ---------------------------------------------------------------

    @FanEncryptedPreferences
    @Provides
    fun provideEncryptedPreferencesStorage(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // On any exception, the encrypted file is deleted and created again, which drops its
        // entries. The master key is kept, and if the second attempt throws, the injection fails.
        return try {
            createEncrypted(context)
        } catch (exception: Exception) {
            // delete the file that could not be opened and create it again
            context.deleteSharedPreferences(FAN_PREFERENCE_REAL_ENCRYPT)
            createEncrypted(context)
        }
    }

    /**
     * The master key uses the AES256_GCM scheme. Preference keys are encrypted with AES256-SIV and
     * values with AES256-GCM.
     */
    private fun createEncrypted(context: Context): SharedPreferences {
        // The key scheme is set before build(), whose result becomes the master key argument of
        // EncryptedSharedPreferences.create.
        val postBuilder = MasterKey.Builder(context)
        postBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return EncryptedSharedPreferences.create(
            context,
            FAN_PREFERENCE_REAL_ENCRYPT,
            postBuilder.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // fan normal ----------------------------------------------------------------

    @FanNormalPreferences
    @Provides
    fun providePreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(FAN_PREFERENCE_ENCRYPT, Context.MODE_PRIVATE)

    // datastore -----------------------------------------------------------------

    @FanSessionDataStore
    @Provides
    fun provideSessionDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = { appContext.preferencesDataStoreFile(FAN_PREFERENCE_SESSION) }
        )

    /**
     * This DataStore is built like the session one but over its own file. Its qualifier sends it
     * only to FanPersistentPreferenceDataSource.
     */
    @FanPersistentDataStore
    @Provides
    fun providePersistentDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = { appContext.preferencesDataStoreFile(FAN_PREFERENCE_PERSISTENT) }
        )

    /**
     * This provider has no scope annotation, so each injection gets a new instance. It pairs the
     * plain and encrypted fan preferences with the session DataStore.
     */
    @Provides
    fun provideSessionPreferencesDataSource(
        @FanNormalPreferences preferences: SharedPreferences,
        @FanEncryptedPreferences encryptedPreferences: SharedPreferences,
        @FanSessionDataStore dataStore: DataStore<Preferences>
    ) = FanSessionPreferenceDataSource(preferences, encryptedPreferences, dataStore)

    /**
     * Unlike the session data source, this one gets no SharedPreferences. Besides the persistent
     * DataStore, it receives the string bound under the RegionFlavor qualifier.
     */
    @Provides
    fun providePersistentPreferencesDataSource(
        @FanPersistentDataStore dataStore: DataStore<Preferences>,
        @RegionFlavor regionFlavor: String
    ) = FanPersistentPreferenceDataSource(dataStore, regionFlavor)

}

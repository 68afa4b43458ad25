/*
 * Provides one Preferences DataStore to the app-wide Hilt component, requested with the
 * TeenModeDataStore qualifier. If its file is corrupt, the handler replaces it with empty
 * preferences instead of failing.
 */
package com.mimeza.fromm.data.datasource.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import androidx.datastore.preferences.preferencesDataStoreFile

@Module
@InstallIn(SingletonComponent::class)
object TeenModeDataStoreModule {

    /**
     * Through preferencesDataStoreFile, this name becomes datastore/teen_mode_pref.preferences_pb.
     * Renaming it starts an empty store.
     */
    private const val TEEN_MODE_PREFERENCE = "teen_mode_pref"

    /**
     * The corruption handler discards every stored entry when the file cannot be read.
     */
    @TeenModeDataStore
    @Provides
    fun provideTeenModeDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = { appContext.preferencesDataStoreFile(TEEN_MODE_PREFERENCE) }
        )

}

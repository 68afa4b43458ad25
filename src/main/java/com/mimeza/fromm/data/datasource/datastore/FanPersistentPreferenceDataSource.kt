/*
 * Reads and writes a few user settings through the injected DataStore: the China optimization
 * flag, the hide-expired-chat-rooms flag and a skipped version string. Each accessor is one
 * suspend call that pairs a key from the companion with the store's readValue or storeValue. Reads
 * and writes of a setting meet only through that shared key.
 */
package com.mimeza.fromm.data.datasource.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mimeza.fromm.data.datasource.di.FanPersistentDataStore
import com.mimeza.fromm.data.datasource.di.RegionFlavor

/**
 * Settings kept across logouts in the persistent DataStore. China optimization is on by default
 * when the app is built for the China region.
 */
class FanPersistentPreferenceDataSource(
    @FanPersistentDataStore private val dataStore: DataStore<Preferences>,
    @RegionFlavor private val currentRegion: String,
) {
    private companion object {
        val KEY_CHINA_OPTIMIZATION = booleanPreferencesKey("china_optimization_enabled")
        val KEY_HIDE_EXPIRED_CHAT_ROOMS = booleanPreferencesKey("hide_expired_chat_rooms_enabled")
        val KEY_SKIPPED_VERSION = stringPreferencesKey("skipped_version")
        /**
         * Compared with the injected region string by exact match, so only "china" written this
         * way turns the optimization default on; "China" would not.
         */
        const val REGION_CHINA = "china"
    }

    suspend fun isChinaOptimizationEnabled(): Boolean =
        dataStore.readValue(KEY_CHINA_OPTIMIZATION, currentRegion == REGION_CHINA)

    suspend fun setChinaOptimizationEnabled(enabled: Boolean) {
        dataStore.storeValue(KEY_CHINA_OPTIMIZATION, enabled)
    }

    suspend fun setHideExpiredChatRoomsEnabled(enabled: Boolean) {
        dataStore.storeValue(KEY_HIDE_EXPIRED_CHAT_ROOMS, enabled)
    }

    suspend fun getSkippedVersion(): String = dataStore.readValue(KEY_SKIPPED_VERSION, "")

    suspend fun setSkippedVersion(version: String) {
        dataStore.storeValue(KEY_SKIPPED_VERSION, version)
    }
}

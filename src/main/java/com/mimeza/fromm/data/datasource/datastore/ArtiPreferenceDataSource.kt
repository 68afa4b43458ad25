/*
 * Keeps the app's local settings in three stores: plain SharedPreferences for the user name,
 * refresh token and per-room chat counters, an encrypted SharedPreferences for the login key, and
 * a Preferences DataStore for flags, tokens and player options read through suspend calls or
 * flows. Construction moves any login key left in the plain store into the encrypted one before
 * any getter can run. Per-room and per-type entries build their key by appending the id to a fixed
 * prefix. clear wipes all three stores together.
 */
package com.mimeza.fromm.data.datasource.datastore

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class ArtiPreferenceDataSource(
    private val preferences: SharedPreferences,
    private val encryptedPreferences: SharedPreferences,
    private val dataStorePreferences: DataStore<Preferences>,
) {

    /**
     * The migration runs only while the encrypted store lacks the key. It writes the key even when
     * the plain value was absent, storing "" in that case, so later constructions skip it. Both
     * writes use apply, so they commit asynchronously, and the copy is queued before the plain
     * entry is removed.
     */
    init {
        // Moves the login key from the plain preferences into the encrypted ones
        if (!encryptedPreferences.contains(KEY_LOGIN)) {
            val login = preferences.getString(KEY_LOGIN, "") ?: ""
            encryptedPreferences.edit().putString(KEY_LOGIN, login).apply()
            preferences.edit().remove(KEY_LOGIN).apply()
        }
    }

    fun saveUserName(userName: String) {
        preferences.edit().putString(KEY_ID, userName).apply()
    }

    fun getUserName() = preferences.getString(KEY_ID, "") ?: ""

    fun getLoginKey(): String = encryptedPreferences.getString(KEY_LOGIN, "") ?: ""

    /**
     * A null loginKey makes putString drop the entry, so the next construction of this class finds
     * no key and writes an empty string again.
     */
    fun saveLoginKey(loginKey: String?) {
        encryptedPreferences.edit().putString(KEY_LOGIN, loginKey).apply()
    }

    fun getRefreshToken(): String = preferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    fun saveRefreshToken(token: String) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    /**
     * The key is the prefix plus the room id, so room "42" reads "ChatRoom_unreadCount:42". A room
     * that was never saved yields 0.
     */
    fun getUnreadChatCount(hostChatRoomId: String): Int {
        return preferences.getInt(KEY_UNREAD_CHAT_COUNT + hostChatRoomId, 0)
    }

    fun saveUnreadChatCount(hostChatRoomId: String, value: Int) {
        preferences.edit().putInt(KEY_UNREAD_CHAT_COUNT + hostChatRoomId, value).apply()
    }

    /**
     * Uses the same prefix scheme; 0 means no read time was stored for this room.
     */
    fun getChatRoomLastReadTime(hostChatRoomId: String): Long {
        return preferences.getLong(KEY_CHATROOM_LAST_READ_TIME + hostChatRoomId, 0)
    }

    fun saveChatRoomLastReadTime(hostChatRoomId: String, value: Long) {
        preferences.edit().putLong(KEY_CHATROOM_LAST_READ_TIME + hostChatRoomId, value).apply()
    }

    /** The nickname a fan's messages in the artist's rooms came with, by the fan's user id (the artist's database keeps none). */
    fun getFanNick(userId: String): String? = preferences.getString(KEY_FAN_NICK + userId, null)

    fun saveFanNick(userId: String, nick: String) {
        preferences.edit().putString(KEY_FAN_NICK + userId, nick).apply()
    }

    /**
     * This is the only flag read with readValueOrNull and no default, so the return type is
     * nullable. Its key is the prefix plus type.
     */
    suspend fun getIsOnboardingShown(type: String): Boolean? {
        return dataStorePreferences.readValueOrNull(booleanPreferencesKey(KEY_IS_ONBOARDING_SHOWN + type))
    }

    suspend fun setIsOnboardingShown(type: String, value: Boolean) {
        dataStorePreferences.storeValue(booleanPreferencesKey(KEY_IS_ONBOARDING_SHOWN + type), value)
    }

    suspend fun getOnboardingInReplyShown() =
        dataStorePreferences.readValue(KEY_ONBOARDING_IN_REPLY_SHOWN, false)

    suspend fun getOnboardingInLivechatShown() =
        dataStorePreferences.readValue(KEY_ONBOARDING_IN_LIVECHAT_SHOWN, false)

    /**
     * The DataStore key is rebuilt from the prefix and room id on each call, with false passed as
     * the fallback.
     */
    suspend fun getIsAllMessagesSaved(hostChatRoomId: String): Boolean {
        return dataStorePreferences.readValue(
            booleanPreferencesKey(KEY_IS_ALL_MESSAGES_SAVED + hostChatRoomId),
            false)
    }

    suspend fun setIsAllMessagesSaved(hostChatRoomId: String, value: Boolean) {
        dataStorePreferences.storeValue(booleanPreferencesKey(KEY_IS_ALL_MESSAGES_SAVED + hostChatRoomId), value)
    }

    suspend fun getPushToken() = dataStorePreferences.readValue(KEY_PUSH_TOKEN, "")

    suspend fun setPushToken(token: String) {
        dataStorePreferences.storeValue(KEY_PUSH_TOKEN, token)
    }

    suspend fun getDeviceUuid() = dataStorePreferences.readValue(KEY_DEVICE_UUID, "")

    suspend fun setDeviceUuid(uuid: String) {
        dataStorePreferences.storeValue(KEY_DEVICE_UUID, uuid)
    }

    suspend fun getAppScreenMode() = dataStorePreferences.readValue(KEY_APP_THEME, "")

    suspend fun setAppScreenMode(value: String) {
        dataStorePreferences.storeValue(KEY_APP_THEME, value)
    }

    /**
     * Falls back to "DEFAULT" rather than the empty string the other string settings here use.
     */
    suspend fun getVideoQualityOption() =
        dataStorePreferences.readValue(KEY_VIDEO_QUALITY_OPTION, "DEFAULT")

    suspend fun setVideoQualityOption(value: String) {
        dataStorePreferences.storeValue(KEY_VIDEO_QUALITY_OPTION, value)
    }

    suspend fun getMediaProxyMode() =
        dataStorePreferences.readValue(KEY_MEDIA_PROXY_MODE, false)

    suspend fun setMediaProxyMode(value: Boolean) =
        dataStorePreferences.storeValue(KEY_MEDIA_PROXY_MODE, value)

    /**
     * Flow counterpart of getMediaProxyMode over the same key and false fallback, for callers that
     * observe changes instead of reading once.
     */
    fun getMediaProxyModeFlow() =
        dataStorePreferences.readValueFlow(KEY_MEDIA_PROXY_MODE, false)

    suspend fun getVideoQualityOnboardingShown() =
        dataStorePreferences.readValue(KEY_VIDEO_QUALITY_ONBOARDING_SHOWN, false)

    suspend fun setInAppVideoPlayerEnabled(value: Boolean) =
        dataStorePreferences.storeValue(KEY_IN_APP_VIDEO_PLAYER, value)

    suspend fun getInAppVideoPlayerEnabled() =
        dataStorePreferences.readValue(KEY_IN_APP_VIDEO_PLAYER, false)

    fun getInAppVideoPlayerEnabledFlow() =
        dataStorePreferences.readValueFlow(KEY_IN_APP_VIDEO_PLAYER, false)

    /**
     * The two SharedPreferences clears are queued with apply, while the DataStore edit suspends
     * until written, so returning from this does not mean those two stores are already on disk.
     * The next construction re-runs the login key migration, because the encrypted store is then
     * empty.
     */
    suspend fun clear() {
        preferences.edit().clear().apply()
        encryptedPreferences.edit().clear().apply()
        dataStorePreferences.edit {
            it.clear()
        }
    }

    /**
     * Plain string constants address the SharedPreferences stores, while typed Preferences.Key
     * values address the DataStore. The colon-ended strings are prefixes that are completed with
     * an id.
     */
    companion object {
        const val KEY_ID = "id"
        const val KEY_LOGIN = "login_key"
        const val KEY_REFRESH_TOKEN = "refreshToken"
        const val KEY_CHATROOM_LAST_READ_TIME = "ChatRoom_lastReadTime:"
        private const val KEY_UNREAD_CHAT_COUNT = "ChatRoom_unreadCount:"
        private const val KEY_FAN_NICK = "fanNick:"
        private const val KEY_IS_ONBOARDING_SHOWN = "is_onboarding_shown:"
        private const val KEY_IS_ALL_MESSAGES_SAVED = "isAllMessagesSaved:"
        val KEY_PUSH_TOKEN = stringPreferencesKey("push_token")
        val KEY_DEVICE_UUID = stringPreferencesKey("device_uuid")
        val KEY_APP_THEME = stringPreferencesKey("app_theme")
        val KEY_ONBOARDING_IN_REPLY_SHOWN = booleanPreferencesKey("onboarding_in_reply_shown")
        val KEY_ONBOARDING_IN_LIVECHAT_SHOWN = booleanPreferencesKey("onboarding_in_livechat_shown")
        private val KEY_VIDEO_QUALITY_OPTION = stringPreferencesKey("video_quality_option")
        private val KEY_VIDEO_QUALITY_ONBOARDING_SHOWN = booleanPreferencesKey("video_quality_onboarding_shown")
        private val KEY_MEDIA_PROXY_MODE = booleanPreferencesKey("media_proxy_mode")
        private val KEY_IN_APP_VIDEO_PLAYER = booleanPreferencesKey("in_app_video_player")
    }
}

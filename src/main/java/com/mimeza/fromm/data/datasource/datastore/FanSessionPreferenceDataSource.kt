/*
 * Persists session, chat and app settings in three stores: a plain SharedPreferences, an encrypted
 * SharedPreferences and a Preferences DataStore. Plain (non-suspend) accessors use one of the two
 * SharedPreferences and write with commit(), while suspend accessors go through the DataStore.
 * Each getter supplies its own default when the key is absent: mostly "", 0 or false, but true for
 * some flags and "system" for the app theme. Per-room and per-type entries get their keys by
 * joining an id to a fixed prefix or suffix. needMigrated() tells whether migrate() should run to
 * move the login key out of the plain store into the encrypted one.
 */
package com.mimeza.fromm.data.datasource.datastore

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mimeza.fromm.data.datasource.extension.toJson
import com.mimeza.fromm.data.datasource.extension.toLocalAuthDataModel
import com.mimeza.fromm.data.datasource.model.LocalAuthDataModel

/**
 * The class holds no state of its own beyond the three stores. Each value lives only in the store
 * its accessor uses, so the same key name in the plain and encrypted preferences names two
 * separate entries.
 */
class FanSessionPreferenceDataSource(
    /**
     * 일반 preference
     */
    private val preferences: SharedPreferences,

    /**
     * 암호화된 preference
     */
    private val encryptedPreferences: SharedPreferences,

    /**
     * 좀 더 개선된 preference.
     */
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * The two SharedPreferences are cleared with blocking commit() calls before the DataStore edit
     * suspends. Their Boolean results are ignored. Afterwards every getter returns its default,
     * and needMigrated() returns false because neither plain key exists.
     */
    suspend fun clear() {
        preferences.edit().clear().commit()
        encryptedPreferences.edit().clear().commit()
        dataStore.edit { it.clear() }
    }

    //---------------------------------------------------------------------------------------------
    //username
    //---------------------------------------------------------------------------------------------
    fun saveEmail(email: String) {
        // commit() writes synchronously, so the value is on disk when this returns. The email is
        // stored under the key "id" rather than a key named after email.
        preferences.edit().putString(KEY_ID, email).commit()
    }

    fun getEmail(): String {
        // The default of "" means an absent entry reads as "". The elvis only covers the nullable
        // platform return type.
        return preferences.getString(KEY_ID, "") ?: ""
    }

    //---------------------------------------------------------------------------------------------
    //login key
    //---------------------------------------------------------------------------------------------
    fun saveLoginKey(loginKey: String?) {
        // Passing null to SharedPreferences.Editor.putString removes the entry, so
        // saveLoginKey(null) clears the key and loginKey then reads "".
        encryptedPreferences.edit().putString(KEY_LOGIN_KEY, loginKey).commit()
    }

    /**
     * This reads only the encrypted store. A login key still in the plain store from before
     * migrate() is not visible here.
     */
    val loginKey: String
        get() = encryptedPreferences.getString(KEY_LOGIN_KEY, "") ?: ""

    //---------------------------------------------------------------------------------------------
    // refresh token
    //---------------------------------------------------------------------------------------------
    fun saveRefreshToken(token: String) {
        // Unlike the login key, the refresh token is kept in the plain preferences.
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).commit()
    }

    val refreshToken: String
        get() = preferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    //---------------------------------------------------------------------------------------------
    //is previewed
    //---------------------------------------------------------------------------------------------
    fun saveIsPreviewed(isPreviewed: Boolean) {
        preferences.edit().putBoolean(KEY_IS_PREVIEWED, isPreviewed).commit()
    }

    fun isPreviewed(): Boolean {
        // The default is true, so before any saveIsPreviewed call the app reads as already
        // previewed.
        return preferences.getBoolean(KEY_IS_PREVIEWED, true)
    }

    //---------------------------------------------------------------------------------------------
    // wxOpenId 값 저장.
    //---------------------------------------------------------------------------------------------
    fun setWxOpenId(openId: String) {
        preferences.edit().putString(KEY_WX_OPEN_ID, openId).commit()
    }

    fun getWxOpenId(): String {
        return preferences.getString(KEY_WX_OPEN_ID, "") ?: ""
    }

    //---------------------------------------------------------------------------------------------
    // 사용자 ID.
    //---------------------------------------------------------------------------------------------
    fun setUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).commit()
    }

    fun getUserId(): String {
        return preferences.getString(KEY_USER_ID, "") ?: ""
    }

    //---------------------------------------------------------------------------------------------
    // 푸시 토큰.
    //---------------------------------------------------------------------------------------------
    suspend fun setPushToken(token: String) {
        dataStore.storeValue(KEY_PUSH_TOKEN, token)
    }

    suspend fun getPushToken(): String {
        return dataStore.readValueOrNull(KEY_PUSH_TOKEN) ?: ""
    }

    //장치별 UUID
    suspend fun setDeviceUuid(uuid: String) {
        dataStore.storeValue(KEY_DEVICE_UUID, uuid)
    }

    suspend fun getDeviceUuid(): String {
        return dataStore.readValueOrNull(KEY_DEVICE_UUID) ?: ""
    }

    suspend fun setPushMqttToken(token: String) {
        dataStore.storeValue(KEY_PUSH_MQTT_TOKEN, token)
    }

    suspend fun getPushMqttToken(): String {
        return dataStore.readValueOrNull(KEY_PUSH_MQTT_TOKEN) ?: ""
    }

    suspend fun setPushMqttTopic(topic: String) {
        dataStore.storeValue(KEY_PUSH_MQTT_TOPIC, topic)
    }

    suspend fun getPushMqttTopic(): String {
        return dataStore.readValueOrNull(KEY_PUSH_MQTT_TOPIC) ?: ""
    }

    //---------------------------------------------------------------------------------------------
    // 각 스타의 채팅방 정보.
    //---------------------------------------------------------------------------------------------
    fun saveUnreadChatCount(hostChatRoomId: String, value: Int) {
        // Example: room id "r1" gives the key "ChatRoom_unreadCount:r1", so each room has its own
        // independent counter in the plain preferences.
        val key = KEY_UNREAD_CHAT_COUNT + hostChatRoomId
        preferences.edit().putInt(key, value).commit()
    }

    fun getUnreadChatCount(hostChatRoomId: String): Int {
        val key = KEY_UNREAD_CHAT_COUNT + hostChatRoomId
        // This returns 0 for a room that has never been saved.
        return preferences.getInt(key, 0)
    }

    fun saveChatRoomLastReadTime(hostChatRoomId: String, value: Long) {
        val key = KEY_CHATROOM_LAST_READ_TIME + hostChatRoomId
        preferences.edit().putLong(key, value).commit()
    }

    fun getChatRoomLastReadTime(hostChatRoomId: String): Long {
        val key = KEY_CHATROOM_LAST_READ_TIME + hostChatRoomId
        // This returns 0L for a room whose last-read time was never saved.
        return preferences.getLong(key, 0)
    }

    fun saveChatRoomNick(starId: String, value: String) {
        // The value is stored under the prefix plus starId. getChatRoomNickname finds it only when
        // it is given that same string as hostChatRoomId.
        val key = KEY_CHATROOM_NICK + starId
        preferences.edit().putString(key, value).commit()
    }

    fun getChatRoomNickname(hostChatRoomId: String): String {
        val key = KEY_CHATROOM_NICK + hostChatRoomId
        return preferences.getString(key, "") ?: ""
    }

    suspend fun setChatRoomNoticeExpiryTime(artiId: String, time: Long) {
        // The key puts the id first and the suffix after it (see getChatRoomNoticeKey), unlike the
        // prefix-plus-id keys above.
        dataStore.storeValue(getChatRoomNoticeKey(artiId), time)
    }

    suspend fun getChatRoomNoticeExpiryTime(artiId: String): Long {
        // This returns 0 when no expiry has been stored for this id.
        return dataStore.readValueOrNull(getChatRoomNoticeKey(artiId)) ?: 0
    }

    //---------------------------------------------------------------------------------------------
    // 전체 메시지가 저장되었는지 여부.
    //---------------------------------------------------------------------------------------------
    suspend fun setIsAllMessagesSaved(hostChatRoomId: String, value: Boolean) {
        // The key object is rebuilt on each call. DataStore matches keys by name and type, so the
        // getter's freshly built key with the same name reaches the same entry.
        val key = booleanPreferencesKey(KEY_IS_ALL_MESSAGES_SAVED + hostChatRoomId)
        dataStore.storeValue(key, value)
    }

    suspend fun getIsAllMessagesSaved(hostChatRoomId: String): Boolean {
        val key = booleanPreferencesKey(KEY_IS_ALL_MESSAGES_SAVED + hostChatRoomId)
        // A room reads as not fully saved until true has been stored for it.
        return dataStore.readValueOrNull(key) ?: false
    }

    //---------------------------------------------------------------------------------------------
    // 팬 온보딩 팝업.
    //---------------------------------------------------------------------------------------------
    suspend fun setIsOnboardingShown(type: String, value: Boolean) {
        // Example: type "chat" gives the key "is_onboarding_shown:chat", so each onboarding type
        // is tracked separately.
        val key = booleanPreferencesKey(KEY_IS_ONBOARDING_SHOWN + type)
        dataStore.storeValue(key, value)
    }

    suspend fun getIsOnboardingShown(type: String): Boolean {
        val key = booleanPreferencesKey(KEY_IS_ONBOARDING_SHOWN + type)
        return dataStore.readValueOrNull(key) ?: false
    }

    //---------------------------------------------------------------------------------------------
    // 앱 재시작 필요 여부.
    //---------------------------------------------------------------------------------------------
    fun saveShouldReloadApp(value: Boolean) {
        // This is kept in the plain preferences, so it persists until it is overwritten or clear()
        // runs.
        preferences.edit().putBoolean(KEY_SHOULD_RELOAD_APP, value).commit()
    }

    val shouldReloadApp: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_RELOAD_APP, false)

    //---------------------------------------------------------------------------------------------
    // 일괄 번역 안내 표시 여부.
    //---------------------------------------------------------------------------------------------
    suspend fun setShouldShowBatchTranslationInfo(value: Boolean) {
        val key = booleanPreferencesKey(KEY_IS_BATCH_TRANSLATION_INFO_SHOWN)
        dataStore.storeValue(key, value)
    }

    suspend fun shouldShowBatchTranslationInfo(): Boolean {
        val key = booleanPreferencesKey(KEY_IS_BATCH_TRANSLATION_INFO_SHOWN)
        // True while the info is still to be shown: an absent key reads as true, and "Don't show
        // again" stores false.
        return dataStore.readValueOrNull(key) ?: true
    }

    //---------------------------------------------------------------------------------------------
    // 로컬 인증 정보.
    //---------------------------------------------------------------------------------------------
    fun setLocalAuth(localAuth: LocalAuthDataModel) {
        // The model is turned into a JSON string by toJson() and kept in the encrypted store under
        // "localAuth".
        encryptedPreferences.edit().putString(KEY_LOCAL_AUTH, localAuth.toJson()).commit()
    }

    fun getLocalAuth(): LocalAuthDataModel? {
        // The default here is null rather than "", so when nothing was saved the parse is skipped
        // and the method returns null.
        val json = encryptedPreferences.getString(KEY_LOCAL_AUTH, null)
        return json?.toLocalAuthDataModel()
    }

    /**
     * The copy into the encrypted store happens before the removals, because removing first would
     * lose the value. If the plain store has no login key, the null passed to putString clears the
     * encrypted entry. Each commit() is a separate write. The local-auth entry is removed from the
     * plain store without being copied.
     */
    fun migrate() {
        val loginKey = preferences.getString(KEY_LOGIN_KEY, null)
        encryptedPreferences.edit().putString(KEY_LOGIN_KEY, loginKey).commit()
        preferences.edit().remove(KEY_LOGIN_KEY).commit()
        preferences.edit().remove(KEY_LOCAL_AUTH).commit()
    }

    fun needMigrated(): Boolean {
        // This is true in two cases: plain holds "localAuth" while encrypted lacks "login_key", or
        // plain holds "login_key" while encrypted lacks "localAuth". Example: plain has login_key
        // and encrypted is empty, which gives true. After migrate() plain holds neither key, so
        // both cases read false.
        return (preferences.contains(KEY_LOCAL_AUTH) && !encryptedPreferences.contains(KEY_LOGIN_KEY))
                || (preferences.contains(KEY_LOGIN_KEY) && !encryptedPreferences.contains(KEY_LOCAL_AUTH))
    }

    suspend fun getPurchaseAgreed(): Boolean {
        // Purchase agreement reads as false until it is stored.
        return dataStore.readValueOrNull(KEY_PURCHASE_AGREED) ?: false
    }

    suspend fun setPurchaseAgreed(value: Boolean) {
        dataStore.storeValue(KEY_PURCHASE_AGREED, value)
    }

    suspend fun setPurchaseId(value: String) {
        dataStore.storeValue(KEY_PURCHASE_ID, value)
    }

    suspend fun getPurchaseId(): String {
        return dataStore.readValueOrNull(KEY_PURCHASE_ID) ?: ""
    }

    suspend fun setPurchaseProductId(productId: String) {
        dataStore.storeValue(KEY_PURCHASE_PRODUCT_ID, productId)
    }

    suspend fun getPurchaseProductId(): String {
        return dataStore.readValueOrNull(KEY_PURCHASE_PRODUCT_ID) ?: ""
    }

    suspend fun setShowRecommendStar(value: Boolean) {
        dataStore.storeValue(KEY_SHOW_RECOMMEND_STAR, value)
    }

    suspend fun getShowRecommendStar(): Boolean {
        // Unlike most flags, this defaults to true, so recommendations show until false is stored.
        return dataStore.readValueOrNull(KEY_SHOW_RECOMMEND_STAR) ?: true
    }

    suspend fun setLastUpdatedFriendsAt(time: Long) {
        dataStore.storeValue(KEY_LAST_UPDATED_FRIENDS_AT, time)
    }

    suspend fun getLastUpdatedFriendsAt(): Long {
        // 0L means the friends list has never been marked as updated.
        return dataStore.readValueOrNull(KEY_LAST_UPDATED_FRIENDS_AT) ?: 0L
    }

    suspend fun setBatteryGuideShown(value: Boolean) {
        dataStore.storeValue(KEY_BATTERY_GUIDE, value)
    }

    suspend fun getBatteryGuideShown(): Boolean {
        return dataStore.readValueOrNull(KEY_BATTERY_GUIDE) ?: false
    }

    suspend fun setEditedFavoriteStarShown(value: Boolean) {
        dataStore.storeValue(KEY_EDITED_FAVORITE_STAR, value)
    }

    suspend fun getEditedFavoriteStarShown(): Boolean {
        return dataStore.readValueOrNull(KEY_EDITED_FAVORITE_STAR) ?: false
    }

    suspend fun setAppliedArtiThemeId(id: String) {
        dataStore.storeValue(KEY_CURRENT_ARTI_THEME_ID, id)
    }

    suspend fun getAppliedArtiThemeId(): String {
        return dataStore.readValueOrNull(KEY_CURRENT_ARTI_THEME_ID) ?: ""
    }

    suspend fun removeAppliedArtiTheme() {
        // This stores "" instead of deleting the key. getAppliedArtiThemeId returns "" either way,
        // so a removed theme and a never-set theme look the same.
        dataStore.storeValue(KEY_CURRENT_ARTI_THEME_ID, "")
    }

    //---------------------------------------------------------------------------------------------
    // 마케팅 광고 끄기 만료 시간.
    //---------------------------------------------------------------------------------------------
    suspend fun setMarketingAdExpiryTime(value: Long) {
        dataStore.storeValue(KEY_MARKETING_AD_EXPIRY_TIME, value)
    }

    suspend fun getMarketingAdExpiryTime(): Long {
        // 0L is returned when no expiry was ever stored.
        return dataStore.readValueOrNull(KEY_MARKETING_AD_EXPIRY_TIME) ?: 0L
    }

    //---------------------------------------------------------------------------------------------
    // 앱 테마 설정.
    //---------------------------------------------------------------------------------------------
    suspend fun setAppTheme(value: String) {
        dataStore.storeValue(KEY_APP_THEME, value)
    }

    suspend fun getAppTheme(): String {
        // When no theme has been stored, the string "system" is returned.
        return dataStore.readValueOrNull(KEY_APP_THEME) ?: "system"
    }

    suspend fun setFontSize(value: String) {
        dataStore.storeValue(KEY_FONT_SIZE, value)
    }

    suspend fun getFontSize(): String {
        // The font size defaults to "" rather than a named size.
        return dataStore.readValueOrNull(KEY_FONT_SIZE) ?: ""
    }

    suspend fun setInstallReferrerChecked() {
        // Only true is ever written here. The flag returns to false only when clear() wipes the
        // DataStore.
        dataStore.storeValue(KEY_IS_INSTALL_REFERRER_CHECKED, true)
    }

    suspend fun isInstallReferrerChecked(): Boolean {
        return dataStore.readValueOrNull(KEY_IS_INSTALL_REFERRER_CHECKED) ?: false
    }

    suspend fun setChatDisconnectedTime(time: Long?) {
        // time is nullable and is passed straight to storeValue.
        dataStore.storeValue(KEY_CHAT_DISCONNECTED_TIME, time)
    }

    suspend fun getChatDisconnectedTime(): Long? {
        // No default is applied, so a missing entry comes back as null and callers can tell it
        // apart from any stored time.
        return dataStore.readValueOrNull(KEY_CHAT_DISCONNECTED_TIME)
    }

    suspend fun setMediaProxyMode(value: Boolean) {
        dataStore.storeValue(KEY_MEDIA_PROXY_MODE, value)
    }

    suspend fun getMediaProxyMode(): Boolean {
        return dataStore.readValueOrNull(KEY_MEDIA_PROXY_MODE) ?: false
    }

    /**
     * The getter builds a new flow on each access and supplies false as the default value.
     */
    val mediaProxyModeFlow get() = dataStore.readValueFlow(KEY_MEDIA_PROXY_MODE, false)

    suspend fun setInAppVideoPlayerEnabled(value: Boolean) {
        dataStore.storeValue(KEY_IN_APP_VIDEO_PLAYER, value)
    }

    suspend fun getInAppVideoPlayerEnabled(): Boolean {
        return dataStore.readValueOrNull(KEY_IN_APP_VIDEO_PLAYER) ?: false
    }

    /**
     * Like mediaProxyModeFlow, this builds a new flow on each access and supplies false as the
     * default value.
     */
    val inAppVideoPlayerEnabledFlow get() = dataStore.readValueFlow(KEY_IN_APP_VIDEO_PLAYER, false)

    private fun getChatRoomNoticeKey(artiId: String): Preferences.Key<Long> {
        // Example: artiId "a1" gives the Long key "a1_chatroom_notice_expiry_time".
        return longPreferencesKey("${artiId}_$KEY_CHATROOM_NOTICE_EXPIRY_TIME")
    }

    /**
     * The private strings are SharedPreferences key names or DataStore name fragments. The public
     * values are typed DataStore keys. "login_key" and "localAuth" are used in both the plain and
     * the encrypted preferences, and migrate() relies on that.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_LOGIN_KEY = "login_key"
        private const val KEY_WX_OPEN_ID = "wxOpenId"
        private const val KEY_USER_ID = "userId"
        private const val KEY_UNREAD_CHAT_COUNT = "ChatRoom_unreadCount:"
        private const val KEY_CHATROOM_LAST_READ_TIME = "ChatRoom_lastReadTime:"
        private const val KEY_CHATROOM_NOTICE_EXPIRY_TIME = "chatroom_notice_expiry_time"
        private const val KEY_CHATROOM_NICK = "ChatRoom_nick:"
        private const val KEY_LOCAL_AUTH = "localAuth"
        private const val KEY_SHOULD_RELOAD_APP = "shouldReloadApp"
        private const val KEY_IS_PREVIEWED = "isPreviewed"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_IS_ALL_MESSAGES_SAVED = "isAllMessagesSaved:"
        /**
         * Used as a prefix: the onboarding type is appended to form the full DataStore key name.
         */
        private const val KEY_IS_ONBOARDING_SHOWN = "is_onboarding_shown:"
        /**
         * Used as a complete key name, not a prefix, so there is a single batch-translation flag
         * for the whole app.
         */
        private const val KEY_IS_BATCH_TRANSLATION_INFO_SHOWN = "is_batch_translation_info_shown"

        val KEY_PUSH_TOKEN = stringPreferencesKey("push_token")
        val KEY_NICKNAME = stringPreferencesKey("nickname")
        val KEY_PURCHASE_AGREED = booleanPreferencesKey("isPurchaseAgreed")
        val KEY_DEVICE_UUID = stringPreferencesKey("device_uuid")
        val KEY_APP_THEME = stringPreferencesKey("app_theme")
        val KEY_PURCHASE_ID = stringPreferencesKey("purchase_id")
        val KEY_PURCHASE_PRODUCT_ID = stringPreferencesKey("purchase_product_id")
        val KEY_LAST_UPDATED_FRIENDS_AT = longPreferencesKey("last_updated_friends_at")
        val KEY_BATTERY_GUIDE = booleanPreferencesKey("battery_guide")
        val KEY_SHOW_RECOMMEND_STAR = booleanPreferencesKey("show_recommend_star")
        val KEY_EDITED_FAVORITE_STAR = booleanPreferencesKey("edited_favorite_star")
        val KEY_CURRENT_ARTI_THEME_ID = stringPreferencesKey("arti_theme_id")
        val KEY_MARKETING_AD_EXPIRY_TIME = longPreferencesKey("marketing_ad_expiry_time")
        val KEY_FONT_SIZE = stringPreferencesKey("font_size")
        val KEY_IS_INSTALL_REFERRER_CHECKED = booleanPreferencesKey("is_install_referrer_checked")
        val KEY_PUSH_MQTT_TOKEN = stringPreferencesKey("push_mqtt_token")
        val KEY_PUSH_MQTT_TOPIC = stringPreferencesKey("push_mqtt_topic")
        val KEY_CHAT_DISCONNECTED_TIME = longPreferencesKey("chat_disconnected_time")
        val KEY_MEDIA_PROXY_MODE = booleanPreferencesKey("media_proxy_mode")
        val KEY_IN_APP_VIDEO_PLAYER = booleanPreferencesKey("in_app_video_player")
    }
}

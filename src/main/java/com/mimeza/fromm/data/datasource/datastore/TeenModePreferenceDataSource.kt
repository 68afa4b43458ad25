/*
 * Stores teen mode state in a DataStore: an enabled flag, a password hash, and a minutes counter
 * tied to a local date string. A device UUID is kept separately in SharedPreferences. An in-memory
 * copy of the enabled flag serves synchronous reads. It is filled by a background load at
 * construction and refreshed by isEnabled and setEnabled. Daily usage restarts at zero whenever
 * the stored date differs from today.
 */
package com.mimeza.fromm.data.datasource.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mimeza.fromm.data.datasource.di.TeenModeDataStore
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeenModePreferenceDataSource(
    @TeenModeDataStore private val dataStore: DataStore<Preferences>,
    private val context: Context
) {
    private companion object {
        val KEY_ENABLED = booleanPreferencesKey("teen_mode_enabled")
        val KEY_PASSWORD_HASH = stringPreferencesKey("teen_mode_password_hash")
        val KEY_USED_MINUTES = intPreferencesKey("teen_mode_used_minutes")
        val KEY_USAGE_DATE = stringPreferencesKey("teen_mode_usage_date")

        const val DEVICE_PREFS = "fromm_device_prefs"
        const val DEVICE_UUID_KEY = "device_uuid"
    }

    /**
     * Volatile so isEnabledSync on any thread sees writes made from IO coroutines; it reads false
     * until the startup load finishes.
     */
    @Volatile
    private var cachedEnabled: Boolean = false

    private val loadJob: Job

    init {
        // 启动时预加载到内存缓存
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            cachedEnabled = dataStore.readValue(KEY_ENABLED, false)
        }
    }

    /**
     * 读取青少年模式状态，并刷新内存缓存
     */
    suspend fun isEnabled(): Boolean {
        val enabled = dataStore.readValue(KEY_ENABLED, false)
        cachedEnabled = enabled
        return enabled
    }

    suspend fun setEnabled(enabled: Boolean) {
        // Joining the startup load first stops that load from finishing later and overwriting the
        // value set here.
        loadJob.join()
        cachedEnabled = enabled
        dataStore.edit { it[KEY_ENABLED] = enabled }
        // Disabling also zeroes the used minutes and sets the hash to an empty string, as separate
        // edits rather than one write.
        if (!enabled) {
            dataStore.edit { it[KEY_USED_MINUTES] = 0 }
            dataStore.edit { it[KEY_PASSWORD_HASH] = "" }
        }
    }

    /**
     * 同步读取青少年模式状态
     */
    fun isEnabledSync(): Boolean = cachedEnabled

    /**
     * 获取密码哈希
     */
    suspend fun getPasswordHash(): String {
        return dataStore.readValue(KEY_PASSWORD_HASH, "")
    }

    /**
     * 设置密码哈希
     */
    suspend fun setPasswordHash(hash: String) {
        dataStore.edit { it[KEY_PASSWORD_HASH] = hash }
    }

    /**
     * 获取设备唯一标识 UUID（首次生成后持久化，之后复用）
     */
    fun getDeviceUUID(): String {
        val prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
        var uuid = prefs.getString(DEVICE_UUID_KEY, null)
        // Null only when nothing is stored yet; the new UUID is saved with apply, which writes
        // asynchronously, and later calls return the saved value.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString(DEVICE_UUID_KEY, uuid).apply()
        }
        return uuid
    }

    /**
     * 获取今日已用时长（分钟）
     * 跨天自动重置
     */
    suspend fun getUsedMinutesToday(): Int {
        val usageDate = dataStore.readValue(KEY_USAGE_DATE, "")
        val today = getTodayString()
        // Any mismatch, including the empty default on first use, stores today and zero minutes
        // before returning 0.
        if (usageDate != today) {
            dataStore.edit { it[KEY_USAGE_DATE] = today }
            dataStore.edit { it[KEY_USED_MINUTES] = 0 }
            return 0
        }
        return dataStore.readValue(KEY_USED_MINUTES, 0)
    }

    /**
     * 累加使用时长（分钟）
     */
    suspend fun addUsedMinutes(minutes: Int) {
        val today = getTodayString()
        val usageDate = dataStore.readValue(KEY_USAGE_DATE, "")
        if (usageDate != today) {
            dataStore.edit { it[KEY_USAGE_DATE] = today }
            dataStore.edit { it[KEY_USED_MINUTES] = 0 }
        }
        // After a reset this reads 0, so adding 15 on a new day stores 15.
        val current = dataStore.readValue(KEY_USED_MINUTES, 0)
        dataStore.edit { it[KEY_USED_MINUTES] = current + minutes }
    }

    private fun getTodayString(): String {
        val cal = Calendar.getInstance()
        // Calendar months are zero-based, hence +1; there is no zero padding, so month index 2,
        // day 5 gives "...-3-5", which is fine because the string is only compared for equality.
        return "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}"
    }
}

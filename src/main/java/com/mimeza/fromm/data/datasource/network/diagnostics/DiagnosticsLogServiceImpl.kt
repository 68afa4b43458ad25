/*
 * Reports which diagnostic log categories are switched on by reading flags from the cached app
 * config, and uploads log payloads through the API service. Each flag check reads the cache again
 * on every call instead of keeping a copy. Upload failures are swallowed, so calling sendLog never
 * throws from the request itself.
 */
package com.mimeza.fromm.data.datasource.network.diagnostics

import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import app.errors.DiagnosticsLogService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DiagnosticsLogServiceImpl(
    private val cacheDataSource: ApiCacheDataSource,
    private val frommApiService: AppApiService,
) : DiagnosticsLogService {
    override fun isDuplicatedTokenErrorEnabled(): Boolean {
        // A missing config, a missing logEnabled section or a null flag all count as disabled.
        val isEnabled =
            cacheDataSource.getConfig()?.logEnabled?.isDuplicatedTokenErrorEnabled
                ?: false
        return isEnabled
    }

    override fun isMqttErrorEnabled(): Boolean {
        val isEnabled = cacheDataSource.getConfig()?.logEnabled?.isMqttErrorEnabled ?: false
        return isEnabled
    }

    /**
     * This check is not part of DiagnosticsLogService, so it can only be reached through this
     * concrete class.
     */
    fun isChatFetchErrorEnabled(): Boolean {
        val isEnabled =
            cacheDataSource.getConfig()?.logEnabled?.isChatFetchErrorEnabled ?: false
        return isEnabled
    }

    override suspend fun sendLog(data: JSONObject) {
        // Errors while sending are ignored.
        runCatching {
            // The JSON object is turned into a string and sent as a body with the application/json
            // media type.
            frommApiService.sendAppLog(data.toString().toRequestBody("application/json".toMediaType()))
        }
    }
}

/*
 * Serves app-wide data: the remote config and the country list, each read from the API cache
 * before the network and cached after a successful fetch, plus push token registration and the
 * version the user chose to skip. isLatestVersionSkipped and updateSkippedVersion read only the
 * cached config, so they see an empty version while no config is cached. getCountries2 and
 * updatePushToken throw failures as app exceptions, while getConfig turns them into null.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.core.model.exceptions.toAppException
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ConfigBody
import com.mimeza.fromm.data.datasource.network.body.CountriesError
import com.mimeza.fromm.data.datasource.network.body.UpdatePushTokenError
import com.mimeza.fromm.data.datasource.network.body.UpdatePushTokenRequest
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import repositories.CommonRepository

/**
 * The config and the country list are served from the API cache once fetched.
 */
class CommonRepositoryImpl(
    private val appApiService: AppApiService,
    val sessionPreferences: FanSessionPreferenceDataSource,
    val persistentPreferences: FanPersistentPreferenceDataSource,
    val cache: ApiCacheDataSource,
    private val tokenStorage: TokenStorage,
    private val appVersion: String,
) : CommonRepository {

    /** The session preferences, under the name some callers use. */
    val localDataSource: FanSessionPreferenceDataSource get() = sessionPreferences

    override suspend fun isChinaOptimizationEnabled(): Boolean =
        persistentPreferences.isChinaOptimizationEnabled()

    override suspend fun getConfig(): ConfigBody? {
        cache.getConfig()?.let { return it }
        // A thrown call or an unsuccessful answer gives null and caches nothing, so the next call
        // tries the network again.
        return runCatching { appApiService.getConfig(isChinaOptimizationEnabled()) }.getOrNull()
            ?.takeIf { it.success() }?.data
            ?.also { cache.setConfig(it) }
    }

    suspend fun getCountries2(): List<CountryDataModel> {
        cache.getCountryDataModels()?.let { return it }
        val response = appApiService.getCountries()
        // Only success stores the countries in the cache. The converter gets the code with an
        // empty map, and UnExpectedError's message becomes the thrown app exception.
        return when (val result = response.toResult { code, _ -> CountriesError.convert(code, emptyMap()) }) {
            is ApiResult.Success -> result.data.countries.also { cache.setCountryDataModels(it) }
            is ApiResult.Failure -> when (val error = result.error) {
                is CountriesError.UnExpectedError -> throw error.message.toAppException()
            }
        }
    }

    suspend fun updatePushToken(pushToken: String, deviceId: String, vendor: String) {
        val response = appApiService.updatePushToken(UpdatePushTokenRequest(pushToken, FROM_ANDROID, deviceId, vendor))
        // The converter gets the code with a null map. Success returns nothing, and
        // UnExceptedError's message is thrown as an app exception.
        when (val result = response.toResult { code, _ -> UpdatePushTokenError.convert(code, null) }) {
            is ApiResult.Success -> {}
            is ApiResult.Failure -> when (val error = result.error) {
                is UpdatePushTokenError.UnExceptedError -> throw error.message.toAppException()
            }
        }
    }

    /**
     * True when the latest version in the config is the one the user chose to skip.
     */
    suspend fun isLatestVersionSkipped(): Boolean {
        val latest = cache.getConfig()?.fanLatestVersion.orEmpty()
        // An empty latest version never counts as skipped, even when the stored one is empty too.
        // For example, a latest version of "2.3.0" and a stored "2.3.0" give true.
        return latest.isNotEmpty() && latest == persistentPreferences.getSkippedVersion()
    }

    suspend fun updateSkippedVersion() {
        // With no cached config this stores an empty version, which isLatestVersionSkipped treats
        // as not skipped.
        persistentPreferences.setSkippedVersion(cache.getConfig()?.fanLatestVersion.orEmpty())
    }

    private companion object {
        /**
         * The platform value sent with every push token update.
         */
        const val FROM_ANDROID = "android"
    }
}

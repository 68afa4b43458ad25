package com.mimeza.fromm.domain.fan.usecases.auth

import analytics.AnalyticsBlockListCache
import com.mimeza.fromm.core.environment.RegionType
import region.RegionConfigProvider
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.CommonRepository
import analytics.AnalyticsTracker

/**
 * Prepares the app for launch — resets the auth repository's cached state, applies the
 * region mode and caches the analytics block list from the config.
 */
class SetupAppStartUseCase(
    private val authRepository: AuthRepository,
    private val commonRepository: CommonRepository,
    private val startupSettings: AnalyticsTracker,
    private val regionConfigProvider: RegionConfigProvider,
) {
    suspend operator fun invoke() {
        // The returned id is unused; the call only runs before the region is resolved.
        authRepository.getDeviceId()

        // Priority: persisted China optimization flag → cached config (global mode explicitly off) → default GLOBAL.
        val isChina = if (commonRepository.isChinaOptimizationEnabled()) true
                      else commonRepository.getConfig()?.isGlobalMode == false
        // Flag false with a null config gives null == false, which is false, so GLOBAL;
        // isGlobalMode = false gives CHINA.
        regionConfigProvider.region = if (isChina) RegionType.CHINA else RegionType.GLOBAL

        val config = commonRepository.getConfig()
        // Clearing before adding replaces the cached list, so a null config or list leaves it
        // empty.
        AnalyticsBlockListCache.blockedEvents.clear()
        AnalyticsBlockListCache.blockedEvents.addAll(config?.analyticsBlockList?.events ?: emptyList())
    }
}

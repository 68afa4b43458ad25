package com.mimeza.fromm.domain.fan.usecases.user

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import repositories.CommonRepository
import repositories.FanRepository

class GetUserSettingsUseCase(
    private val commonRepository: CommonRepository,
    private val fanRepository: FanRepository,
) {
    /**
     * Both repositories must be their Impl classes, or the casts throw. latestVersion falls back to
     * an empty string when no config is loaded.
     */
    suspend operator fun invoke() = UserSettings(
        email = (fanRepository as FanRepositoryImpl).getFanProfile(false).email,
        latestVersion = (commonRepository as CommonRepositoryImpl).cache.getConfig()?.fanLatestVersion ?: "",
        isAlarmPreviewed = (fanRepository as FanRepositoryImpl).preferenceDataSource.isPreviewed(),
        isChinaOptimizationEnabled = commonRepository.isChinaOptimizationEnabled(),
    )
}

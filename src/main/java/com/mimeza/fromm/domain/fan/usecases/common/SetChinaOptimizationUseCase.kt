package com.mimeza.fromm.domain.fan.usecases.common

import repositories.CommonRepository

class SetChinaOptimizationUseCase(private val commonRepository: CommonRepository) {
    suspend operator fun invoke(param: EnabledParam) {
        val enabled = param.enabled
        (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).persistentPreferences.setChinaOptimizationEnabled(enabled)
    }
}

package com.mimeza.fromm.domain.fan.usecases.common

import repositories.CommonRepository

class UpdateSkippedVersionUseCase(private val commonRepository: CommonRepository) {
    suspend operator fun invoke() {
        (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).updateSkippedVersion()
    }
}

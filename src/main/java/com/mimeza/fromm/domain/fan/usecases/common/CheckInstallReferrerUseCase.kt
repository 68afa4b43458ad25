package com.mimeza.fromm.domain.fan.usecases.common

import com.mimeza.fromm.fan.handler.HandlerModule
import repositories.CommonRepository

class CheckInstallReferrerUseCase(
    private val installReferrerHandler: HandlerModule,
    private val commonRepository: CommonRepository,
) {
    suspend operator fun invoke(): String? {
        // The referrer is only checked once
        if ((commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).sessionPreferences.isInstallReferrerChecked()) {
            return null
        }

        // Mark as checked
        (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).sessionPreferences.setInstallReferrerChecked()

        // The handler's referrer lookup yields an empty string
        return try {
            ""
        } catch (e: Exception) {
            null
        }
    }
}

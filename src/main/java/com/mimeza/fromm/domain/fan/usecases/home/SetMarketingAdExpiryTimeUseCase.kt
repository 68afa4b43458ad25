/*
 * Stores a time 30 days ahead, and CheckAppLaunchMarketingUseCase hides its marketing prompts
 * until then.
 */
package com.mimeza.fromm.domain.fan.usecases.home

import repositories.CommonRepository
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl

class SetMarketingAdExpiryTimeUseCase(
    private val commonRepository: CommonRepository
) {
    suspend operator fun invoke() {
        val expiryTime = System.currentTimeMillis() + MARKETING_AD_EXPIRY_DURATION_MS
        (commonRepository as CommonRepositoryImpl).sessionPreferences.setMarketingAdExpiryTime(expiryTime)
    }

    companion object {
        /**
         * 30 × 24 × 3,600,000 ms = 2,592,000,000 ms, and the L keeps the product in Long.
         */
        private const val MARKETING_AD_EXPIRY_DURATION_MS = 30L * 24 * 3_600_000
    }
}

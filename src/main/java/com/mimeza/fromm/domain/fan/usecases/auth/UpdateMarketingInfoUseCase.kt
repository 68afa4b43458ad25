package com.mimeza.fromm.domain.fan.usecases.auth

import repositories.FanRepository

class UpdateMarketingInfoUseCase(
    private val fanRepository: FanRepository
) {
    suspend operator fun invoke(
        param: SignUpParam
    ): AuthStateBase {
        // Any exception becomes AuthFailed, so callers learn only success
        // or failure, never the cause.
        return try {
            fanRepository.updateMarketingInfo(
                param.isMarketingAgree,
                param.phoneCountryCode,
                param.phoneCountryCodeNumber,
                param.phoneNumber
            )
            AuthSuccess2.INSTANCE
        } catch (t: Exception) {
            AuthFailed.INSTANCE
        }
    }
}

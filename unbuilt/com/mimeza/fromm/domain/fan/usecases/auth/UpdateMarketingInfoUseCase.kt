package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import repositories.FanRepository

class UpdateMarketingInfoUseCase(
    private val fanRepository: FanRepository
) {
    suspend operator fun invoke(
        param: SignUpParam
    ): AuthStateBase {
        // Any exception becomes AuthFailed, including a failed cast, so callers learn only success
        // or failure, never the cause.
        return try {
            (fanRepository as FanRepositoryImpl).updateMarketingInfo(
                param.isMarketingAgree,
                param.phoneCountryCode,
                param.phoneCountryCodeNumber,
                param.phoneNumber
            )
            AuthSuccess2
        } catch (t: Exception) {
            AuthFailed
        }
    }
}

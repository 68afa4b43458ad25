package com.mimeza.fromm.domain.fan.usecases.auth

import auth.Account
import region.RegionConfigProvider
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.fan.handler.MqttServiceController

class PerformAutoLoginUseCase(
    private val authRepository: AuthRepository,
    private val mqttHandler: MqttServiceController,
    private val regionConfigProvider: RegionConfigProvider
) {
    suspend operator fun invoke(): AuthStateBase {
        return runCatching {
            // 1. 로컬 인증 정보 로드 시도
            val localAuth = authRepository.loadLocalAuth()
            if (localAuth != null) {
                authRepository.refresh(localAuth.user.password)
                return AuthSuccess3(localAuth.resource)
            }

            // 2. 리프레시 토큰으로 세션 복원
            val refreshToken = authRepository.preferenceDataSource.getRefreshToken()
                .takeIf { it.isNotEmpty() } ?: throw AuthException.RefreshTokenNotFound
            val session = authRepository.refresh(refreshToken)
            AuthSuccess3(session.resource)

        }.getOrElse { error ->
            error.printStackTrace()
            if (regionConfigProvider.region == RegionType.CHINA) {
                mqttHandler.stopMqttService()
            }

            when (error) {
                // 저장된 계정 정보로 다시 로그인
                is AuthException.InvalidCredentials -> {
                    val deviceUuid = authRepository.preferenceDataSource.getDeviceUuid()
                    signIn()
                }
                is AuthException.DeviceIdIncorrect -> DeviceIdIncorrectResult
                is AuthException.RefreshTokenNotFound -> RefreshTokenNotFoundResult
                else -> AuthFail(error.message ?: "Unknown Error")
            }
        }
    }

    suspend fun signIn(): AuthStateBase {
        return runCatching {
            val pref = authRepository.preferenceDataSource
            val email = pref.getEmail().ifEmpty { throw AuthException.AccountNotFound }
            val loginKey = pref.getLoginKey().ifEmpty { throw AuthException.AccountNotFound }

            val account = Account(email, loginKey)
            val response = authRepository.login(
                loginType = AuthRepository.LoginType.PASSWORD,
                account.password,
                account.loginId,
                null
            )
            AuthSuccess3(response.resource)
        }.getOrElse { error ->
            when (error) {
                is AuthException.DeviceIdIncorrect -> DeviceIdIncorrectResult
                else -> AuthFail(error.message ?: "Unknown Error")
            }
        }
    }
}

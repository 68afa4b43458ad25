package com.mimeza.fromm.domain.fan.usecases.auth

import app.auth.LocalAuthMapper
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import java.util.UUID

class PerformLoginUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(param: UsernameLoginParam): AuthRequestBase {
        return try {
            val deviceUuid = UUID.randomUUID().toString()
            val loginType =
                if (param.verifiedKey.isNullOrEmpty()) AuthRepository.LoginType.PASSWORD else AuthRepository.LoginType.VERIFY_CODE

            authRepository.login(
                loginType = loginType,
                param.password,
                param.username,
                param.verifiedKey
            ).also { resource ->
                authRepository.preferenceDataSource.setDeviceUuid(deviceUuid)
                with(authRepository.preferenceDataSource) {
                    saveEmail(param.username)
                    saveLoginKey(param.password)
                }
                authRepository.preferenceDataSource.setLocalAuth(LocalAuthMapper.toLocalAuthDataModel(resource))
            }.let { LoginSuccess(it.resource) }
        } catch (error: Exception) {
            when (error) {
                is AuthException.DeviceIdIncorrect -> DeviceIdIncorrectFailure
                is AuthException.UserNameOrPasswordInCorrect -> InvalidCredentialsFailure
                is AuthException.UserNotRegistered -> ShowUnexpectedErrorEffect
                else -> UnknownLoginFailure
            }
        }
    }
}

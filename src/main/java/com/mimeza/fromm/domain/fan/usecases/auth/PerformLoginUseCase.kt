/*
 * Logs a user in through AuthRepository and turns the outcome into an AuthRequestBase result.
 * After a successful login it stores a new device UUID, the username, the login key and the
 * returned auth data in the repository's preference data source, then wraps the resource in
 * LoginSuccess. Any thrown Exception becomes a failure object instead of propagating.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import mapper.toLocalAuthDataModel
import java.util.UUID

class PerformLoginUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(param: UsernameLoginParam): AuthRequestBase {
        return try {
            // A new UUID is made on every call, but it is saved only if login succeeds.
            val deviceUuid = UUID.randomUUID().toString()
            // Null or empty verifiedKey means password login; for example, "123456" selects
            // VERIFY_CODE.
            val loginType =
                if (param.verifiedKey.isNullOrEmpty()) AuthRepository.LoginType.PASSWORD else AuthRepository.LoginType.VERIFY_CODE

            // Null password or verifiedKey are sent as empty strings.
            authRepository.login(
                type = loginType,
                account = param.username,
                password = param.password.orEmpty(),
                extra = param.verifiedKey.orEmpty()
            ).also { resource ->
                val preferenceDataSource = (authRepository as AuthRepositoryImpl).preferenceDataSource
                preferenceDataSource.setDeviceUuid(deviceUuid)
                with(preferenceDataSource) {
                    saveEmail(param.username)
                    saveLoginKey(param.password)
                }
                preferenceDataSource.setLocalAuth(resource.toLocalAuthDataModel())
            }.let { LoginSuccess(it.resource) }
        } catch (error: Exception) {
            // Known AuthException subtypes map to specific failures; anything else, including
            // errors while saving preferences, becomes UnknownLoginFailure.
            when (error) {
                is AuthException.DeviceIdIncorrect -> DeviceIdIncorrectFailure
                is AuthException.UserNameOrPasswordInCorrect -> InvalidCredentialsFailure
                is AuthException.UserNotRegistered -> UserNotRegisteredFailure
                else -> UnknownLoginFailure
            }
        }
    }
}

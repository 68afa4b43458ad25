/*
 * Signs up with a password and verified key under a new device UUID, stores the UUID, email,
 * password and local auth in preferences, and maps any exception to a failure value.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import mapper.toLocalAuthDataModel
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class PerformSignUpUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(param: Param) =
        try {
            // The same UUID is sent to signUp and saved below.
            val deviceUuid = UUID.randomUUID().toString()
            @Suppress("UNUSED_VARIABLE")
            val deviceLanguage = Locale.getDefault().language

            val auth = authRepository.signUp(
                password = param.password,
                deviceUuid = deviceUuid,
                verifiedToken = param.verifiedKey,
            )

            // The cast throws unless the repository is AuthRepositoryImpl, and the catch then
            // returns SendCodeFailure; preferences are written only after signUp returns.
            val preferenceDataSource = (authRepository as AuthRepositoryImpl).preferenceDataSource
            preferenceDataSource.setDeviceUuid(deviceUuid)
            preferenceDataSource.saveEmail(param.email)
            preferenceDataSource.saveLoginKey(param.password)

            preferenceDataSource.setLocalAuth(auth.toLocalAuthDataModel())

            AuthSuccess4(auth.resource)
        } catch (ex: Exception) {
            // Only UserAlreadyExists gives VerifyCodeFailure; every other exception gives
            // SendCodeFailure.
            when (ex) {
                is AuthException.UserAlreadyExists -> VerifyCodeFailure
                else -> SendCodeFailure
            }
        }

    data class Param(val email: String, val password: String, val verifiedKey: String)
}

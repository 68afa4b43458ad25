/*
 * Resets the password through AuthRepository using the new password and verification key,
 * returning ResetPasswordSuccess or ResetPasswordFailure.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.domain.fan.repositories.AuthRepository

class PerformResetPasswordUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(param: EmailLoginParam): AuthRequestBase {
        try {
            authRepository.resetPassword(
                param.password,
                param.verifiedKey
            )
        } catch (e: Exception) {
            // The exception is dropped, so callers see only the failure object.
            return ResetPasswordFailure
        }

        return ResetPasswordSuccess
    }
}

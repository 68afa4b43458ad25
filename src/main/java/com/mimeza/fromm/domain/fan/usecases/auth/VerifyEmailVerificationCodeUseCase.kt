/*
 * Checks an email verification code through the repository and turns the outcome into an
 * AuthEventBase: a VerifyCodeSuccess with the returned tokens, or one of four error events chosen
 * by the exception type.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.domain.fan.repositories.AuthRepository

class VerifyEmailVerificationCodeUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(
        param: VerifyEmailCodeParam
    ): AuthEventBase {
        return try {
            // The first component of the repository result becomes the access token and the second
            // becomes the temporary token.
            val (accessToken, tmpToken) = authRepository.verifyEmailVerificationCode(
                type = param.verifyCodeType,
                email = param.email,
                verificationCode = param.code
            )
            VerifyCodeSuccess(
                accessToken,
                tmpToken
            )
        } catch (e: Exception) {
            // Any other Exception maps to UnknownAuthError; a Throwable that is not an Exception
            // is not caught and propagates.
            when (e) {
                is AuthException.VerifiedCodeInCorrect -> {
                    VerifyCodeIncorrectError
                }

                is AuthException.VerifiedTimeout -> {
                    VerifyCodeTimeoutError
                }

                is AuthException.InvalidEmail -> {
                    InvalidEmailError
                }
                else -> {
                    UnknownAuthError
                }
            }
        }
    }
}

package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import java.io.IOException

/**
 * A use case for sending an email verification code.
 *
 * This use case coordinates with the [AuthRepository] to initiate the process
 * of sending a verification code to a user's email.
 */
class SendEmailVerificationCodeUseCase(
    private val authRepository: AuthRepository,
) {
    /**
     * Executes the use case to send an email verification code.
     *
     * This operator function calls the [AuthRepository.sendEmailVerificationCode]
     * method with the provided [param] details.
     *
     * @param param The [SendEmailVerificationCodeParam] containing the verification code type and email address.
     * @return A result indicating the outcome of the operation.
     */
    suspend operator fun invoke(param: SendEmailVerificationCodeParam): AuthErrorBase {
        // IOException and AuthException are caught before the general Exception; a broader catch
        // placed first would swallow them.
        return try {
            authRepository.sendEmailVerificationCode(
                type = param.verifyCodeType,
                email = param.email
            )
            // Success is returned only when the repository call returns without throwing.
            SendCodeSuccess
        } catch (e: IOException) {
            // Network/connection failure
            SendCodeNetworkError
        } catch (e: AuthException) {
            // Each listed AuthException subtype maps to one fixed result; any other subtype
            // becomes Failed.
            when (e) {
                is AuthException.VerifiedCodeAlreadySent -> {
                    SendCodeRateLimited
                }
                is AuthException.InvalidEmail -> {
                    SendCodeNetworkError
                }
                is AuthException.EmailBlocked -> {
                    SendCodeUnknownError
                }
                else -> {
                    SendCodeFailure
                }
            }
        } catch (e: Exception) {
            // Any other exception gives Failed, the same as an unlisted AuthException.
            SendCodeFailure
        }
    }
}

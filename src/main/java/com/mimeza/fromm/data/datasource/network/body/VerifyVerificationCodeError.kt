/*
 * Turns an error type string into one of three known verification failures, or into a catch-all
 * case that keeps the raw type.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class VerifyVerificationCodeError {
    data object InvalidEmail : VerifyVerificationCodeError()
    data object VerificationCodeInCorrect : VerifyVerificationCodeError()
    data object VerificationTimeExpired : VerifyVerificationCodeError()

    data class UnExpectedError(val message: String) : VerifyVerificationCodeError()

    companion object {
        /**
         * Matching is exact and case-sensitive, and errorData is never read. A null type gives
         * UnExpectedError("Unknown Error"). Any other unmatched string, such as "RATE_LIMIT",
         * becomes the message.
         */
        fun convert(type: String?, errorData: Map<String, Any>?): VerifyVerificationCodeError {
            return when (type) {
                "INVALID_EMAIL" -> InvalidEmail
                "VERIFICATION_CODE_INCORRECT" -> VerificationCodeInCorrect
                "VERIFICATION_TIME_EXPIRED" -> VerificationTimeExpired
                else -> UnExpectedError(message = type ?: "Unknown Error")
            }
        }
    }
}

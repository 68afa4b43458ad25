/*
 * Models the outcomes of a verification-code check as a closed set of cases. convert maps a server
 * error type, plus optional extra data, to one of those cases.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CheckVerifyCodeError {

    data object VerificationCodeInCorrect: CheckVerifyCodeError()

    data object VerificationTimeExpired: CheckVerifyCodeError()

    data object InvalidEmail: CheckVerifyCodeError()

    data class UnExpectedError(val message: String): CheckVerifyCodeError()


    companion object {

        fun convert(type: String?, errorData: Map<String, Any>?): CheckVerifyCodeError {
            when (type) {
                "VERIFICATION_CODE_INCORRECT", "1003" -> {
                    return VerificationCodeInCorrect
                }
                "VERIFICATION_TIME_EXPIRED" -> {
                    return VerificationTimeExpired
                }
                "INVALID_EMAIL" -> {
                    return InvalidEmail
                }
            }

            // get message from errorData and returns value.
            val message = (errorData?.get("message") as? String)
                ?: type
                ?: "Unknown Error"
            // Example: type "X" with errorData {"message": 5} gives "X", because a message that is
            // not a String is passed over. A null type with no message gives "Unknown Error".
            return UnExpectedError(message)
        }

    }
}

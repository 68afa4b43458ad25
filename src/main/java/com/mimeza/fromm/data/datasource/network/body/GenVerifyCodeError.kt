/*
 * Turns an error type code and optional error data into one of three known failures, or a general
 * error carrying a message.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class GenVerifyCodeError {
    data object InvalidEmail : GenVerifyCodeError()
    data object EmailBlocked : GenVerifyCodeError()
    data object AlreadySent : GenVerifyCodeError()

    data class UnExpectedError(
        val message: String
    ) : GenVerifyCodeError()


    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): GenVerifyCodeError {
            return when(type) {
                "INVALID_EMAIL" -> InvalidEmail
                "EMAIL_BLOCKED", "1009" -> EmailBlocked
                "ALREADY_SEND", "2001" -> AlreadySent
                else -> {
                    // The message falls back in order: a String under "message", then type, then
                    // "Unknown Error". For example, a non-string message with type "X" gives "X".
                    UnExpectedError(errorData?.get("message") as? String ?: type ?: "Unknown Error")
                }
            }
        }
    }
}

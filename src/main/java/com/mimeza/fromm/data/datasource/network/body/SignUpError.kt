/*
 * Maps a server error type string to a sign-up error. Only the exact code for an existing user
 * gets its own object, and anything else becomes UnExpectedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SignUpError {
    data object UserAlreadyExist : SignUpError()
    data class UnExpectedError(val message: String) : SignUpError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>): SignUpError {
            return if (type == "USER_ALREADY_EXIST") {
                UserAlreadyExist
            } else {
                // A null type produces the message "Unknown Error"; other unknown codes keep their
                // own text.
                UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}

/*
 * Maps a server error type string to an AuthExistError: three codes mean UserNotFound, and
 * anything else becomes UnExceptedError holding the type, or "Unknown Error" when the type is
 * null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AuthExistError {

    data object UserNotFound : AuthExistError()

    data class UnExceptedError(
        val message: String
    ) : AuthExistError()

    companion object {
        fun convert(type: String?, errorData: Map<String,Any>?): AuthExistError {
            return when (type) {
                "USER_NOT_FOUND", "USER_NOT_REGISTERED", "1004" -> UserNotFound

                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

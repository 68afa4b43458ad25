/*
 * Turns a server error type string into a StarProfileError, so callers can match on a case rather
 * than on raw strings.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class StarProfileError {
    data object UserNotFound: StarProfileError()

    data class UnExceptedError(val message: String): StarProfileError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): StarProfileError {
            // A null type gives UnExceptedError("Unknown Error"); any type other than
            // "USER_NOT_FOUND" is kept verbatim as the message.
            val errorType = type ?: return UnExceptedError("Unknown Error")
            return when (errorType) {
                "USER_NOT_FOUND" -> UserNotFound
                else -> {
                    UnExceptedError(errorType)
                }
            }
        }
    }



}

/*
 * Turns a server error type string into a closed set of manager-profile failures.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ManagerProfileError {
    data object UserNotFound : ManagerProfileError()
    data class UnExceptedError(val message: String) : ManagerProfileError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): ManagerProfileError {
            // Only USER_NOT_FOUND is matched; other types become UnExceptedError with that text,
            // and a null type gives Unknown Error.
            return when (type) {
                "USER_NOT_FOUND" -> UserNotFound
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

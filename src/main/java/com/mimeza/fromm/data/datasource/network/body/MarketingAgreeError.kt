/*
 * Turns a server error type string into a closed set of marketing-consent failures.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class MarketingAgreeError {
    data object UserNotFound : MarketingAgreeError()
    data class UnExpectedError(val message: String) : MarketingAgreeError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): MarketingAgreeError {
            // USER_NOT_FOUND maps to the object case; any other type is kept as the message, and a
            // null type yields Unknown Error.
            return when (type) {
                "USER_NOT_FOUND" -> UserNotFound
                else -> UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}

/*
 * Builds an UnExpectedError whose message is errorData's "message" entry when that entry is a
 * String, else type, else "Unknown Error". A numeric message such as 42 fails the cast and falls
 * through to type.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ExchangeWxSessionError {
    data class UnExpectedError(val message: String) : ExchangeWxSessionError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?
        ): ExchangeWxSessionError {

            val message = errorData?.get("message") as? String

            return UnExpectedError(
                message = message ?: type ?: "Unknown Error"
            )
        }
    }
}

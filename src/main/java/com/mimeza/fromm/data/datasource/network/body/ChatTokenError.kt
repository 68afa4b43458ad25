/*
 * Every type becomes UnExceptedError. It holds the type text, or "Unknown Error" when the type is
 * null, and errorData is never read.
 */
package com.mimeza.fromm.data.datasource.network.body

/**
 * Error type for Chat Token API
 */
sealed class ChatTokenError {
    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any?>,
        ): ChatTokenError =
            when (type) {
                else -> UnExceptedError(type ?: "Unknown Error")
            }
    }

    data class UnExceptedError(
        val message: String,
    ) : ChatTokenError()
}

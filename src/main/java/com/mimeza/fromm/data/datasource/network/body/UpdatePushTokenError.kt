package com.mimeza.fromm.data.datasource.network.body

/**
 * Maps an error type string to an error value: every input becomes UnExceptedError carrying the
 * type, or "Unknown Error" when the type is null.
 */
sealed class UpdatePushTokenError {
    data class UnExceptedError(val message: String) : UpdatePushTokenError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): UpdatePushTokenError {
            return when (type) {
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

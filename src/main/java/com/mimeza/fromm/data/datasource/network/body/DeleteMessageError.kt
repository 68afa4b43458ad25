/*
 * Wraps any error type in UnExceptedError; for example, a null type gives UnExceptedError("Unknown
 * Error").
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DeleteMessageError {
    data class UnExceptedError(val message: String) : DeleteMessageError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): DeleteMessageError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

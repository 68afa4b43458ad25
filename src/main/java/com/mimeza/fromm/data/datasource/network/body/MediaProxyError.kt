/*
 * Wraps any media proxy error type in a single UnExceptedError case, substituting Unknown Error
 * when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class MediaProxyError {
    data class UnExceptedError(val message: String) : MediaProxyError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): MediaProxyError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

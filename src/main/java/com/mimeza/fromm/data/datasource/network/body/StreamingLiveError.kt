/*
 * Turns a streaming-live failure into UnExceptedError carrying the type, or "Unknown Error" when
 * null; errorData is ignored.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class StreamingLiveError {
    data class UnExceptedError(val message: String) : StreamingLiveError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): StreamingLiveError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

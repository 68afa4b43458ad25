/*
 * Resource upload error type; convert discards errorData and wraps type, or a fallback text, in
 * UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class UploadResourceError {
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): UploadResourceError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }

    data class UnExceptedError(val message: String) : UploadResourceError()
}

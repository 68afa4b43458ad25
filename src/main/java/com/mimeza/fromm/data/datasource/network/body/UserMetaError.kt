/*
 * User meta error type; convert drops errorData and wraps type, or a fallback text, in
 * UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class UserMetaError {
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): UserMetaError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }

    data class UnExceptedError(val message: String) : UserMetaError()
}

/*
 * Every error type becomes UnExceptedError, with "Unknown Error" standing in for a null type.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DeleteChatMessageError {
    data class UnExceptedError(val message: String) : DeleteChatMessageError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): DeleteChatMessageError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

/*
 * Batch translation errors. convert maps the type "INVALID_REQUEST" to InvalidRequestError, and
 * maps any other type to UnExceptedError with that type, or "Unknown Error" when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class BatchTranslationError {
    data class UnExceptedError(val message: String) : BatchTranslationError()
    data object InvalidRequestError : BatchTranslationError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): BatchTranslationError {
            return when(type) {
                "INVALID_REQUEST" -> InvalidRequestError
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

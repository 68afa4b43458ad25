/*
 * Maps any error response to UnExceptedError, carrying type as the message or "Unknown Error" when
 * type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class EmoticonPacksError {
    data class UnExceptedError(val message: String) : EmoticonPacksError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): EmoticonPacksError {

            return UnExceptedError(
                message = type ?: "Unknown Error"
            )
        }
    }
}

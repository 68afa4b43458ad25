/*
 * Wraps any server error type string in UnExpectedError and keeps it as the message; a null type
 * becomes UnExpectedError("Unknown Error").
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class StarsError {
    data class UnExpectedError(val message: String): StarsError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): StarsError {
            val errorType = type ?: return UnExpectedError("Unknown Error")
            return when (errorType) {
                else -> {
                    UnExpectedError(errorType)
                }
            }
        }
    }

}

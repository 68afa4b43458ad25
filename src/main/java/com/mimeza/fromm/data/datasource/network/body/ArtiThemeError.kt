/*
 * Turns a response error type string into a typed theme error that callers can match on.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ArtiThemeError {
    data object ArtiThemeNotFound : ArtiThemeError()

    data class UnExceptedError(val message: String) : ArtiThemeError()

    companion object {
        /**
         * A null type becomes UnExceptedError("Unknown Error"); any other unmatched string is kept
         * as the message.
         */
        fun convert(type: String?, errorData: Map<String, Any>?): ArtiThemeError {
            return when (type) {
                "THEME_NOT_FOUND" -> ArtiThemeNotFound
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

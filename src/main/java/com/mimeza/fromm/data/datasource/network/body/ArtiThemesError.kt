/*
 * Wraps every response error type string as UnExpectedError, because no theme-list codes get their
 * own case; a null type becomes "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ArtiThemesError {
    data class UnExpectedError(val message: String) : ArtiThemesError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): ArtiThemesError {
            return when (type) {
                else -> UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}

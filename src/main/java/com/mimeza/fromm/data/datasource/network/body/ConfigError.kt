/*
 * Models config request failures. convert wraps the type string in UnExceptedError, or "Unknown
 * Error" when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ConfigError {
    data class UnExceptedError(
        val message: String,
    ): ConfigError()
    companion object {
        fun convert(type: String?, errorData: Map<String,Any>): ConfigError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

/*
 * Models failures of the countries request. convert wraps the given type string in
 * UnExpectedError, or uses "Unknown Error" when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CountriesError {
    data class UnExpectedError (
        val message: String,
    ) : CountriesError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any>): CountriesError {
            return UnExpectedError(
                message = type ?: "Unknown Error"
            )
        }
    }
}

/*
 * Turns an error type string into a GetSubscriptionsError; every input becomes UnExceptedError and
 * errorData is ignored.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class GetSubscriptionsError {

    data class UnExceptedError(val message: String): GetSubscriptionsError()

    companion object {

        fun convert(type: String?, errorData: Map<String, Any>?): GetSubscriptionsError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

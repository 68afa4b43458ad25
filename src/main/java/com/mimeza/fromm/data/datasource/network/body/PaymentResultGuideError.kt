/*
 * Turns a payment error type and payload into an UnExpectedError, using the payload's message,
 * then the type, then "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class PaymentResultGuideError {
    data class UnExpectedError(val message: String) : PaymentResultGuideError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): PaymentResultGuideError {
            val message = errorData?.get("message")?.toString()
            return UnExpectedError(message = message ?: type ?: "Unknown Error")
        }
    }
}

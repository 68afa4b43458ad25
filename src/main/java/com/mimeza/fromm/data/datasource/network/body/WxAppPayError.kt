/*
 * Builds a WxAppPayError, always an UnExpectedError, from an optional error type and error map.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class WxAppPayError {

    data class UnExpectedError(
        val message: String
    ) : WxAppPayError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, *>?
        ): WxAppPayError {
            val errMessage = errorData?.get("message")
            val errMessageAsString = errMessage?.toString()
            return UnExpectedError(
                message = if (errorData != null && errMessage != null && errMessageAsString != null) {
                    errMessageAsString
                } else if (type != null) {
                    type
                } else {
                    "Unknown Error"
                }
            )
        }
    }
}

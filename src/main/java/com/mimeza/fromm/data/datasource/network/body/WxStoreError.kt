/*
 * Builds a WxStoreError, always an UnExpectedError, from an optional error type and error map.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class WxStoreError {

    data class UnExpectedError(
        val message: String
    ) : WxStoreError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, *>?
        ): WxStoreError {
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

/*
 * Maps a server error type string to a UsingTicketError; every input, null included, becomes
 * UnExceptedError carrying the type or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class UsingTicketError {
    data class UnExceptedError(
        val message: String
    ) : UsingTicketError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>,
        ): UsingTicketError {
            return when (type) {
                else -> UnExceptedError(
                    type ?: "Unknown Error"
                )
            }
        }
    }
}

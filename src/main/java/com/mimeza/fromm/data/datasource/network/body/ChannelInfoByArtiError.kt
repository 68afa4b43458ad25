/*
 * Maps an error type string to a ChannelInfoByArtiError: "CHANNEL_NOT_FOUND" becomes the
 * ChannelNotFound object. Any other type, or null, becomes UnExpectedError carrying the type or
 * "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ChannelInfoByArtiError {

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): ChannelInfoByArtiError {
            return when (type) {
                "CHANNEL_NOT_FOUND" -> ChannelNotFound
                else -> UnExpectedError(message = type ?: "Unknown Error")
            }
        }
    }

    data object ChannelNotFound : ChannelInfoByArtiError()

    data class UnExpectedError(
        val message: String
    ) : ChannelInfoByArtiError()
}

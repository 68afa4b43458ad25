/*
 * Maps an error type string to a ChannelArtiFeedPostError; every type, null included, becomes
 * UnExceptedErrorFeed whose message is the type or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed interface ChannelArtiFeedPostError {
    data class UnExceptedErrorFeed(
        val message: String,
    ) : ChannelArtiFeedPostError


    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?,
        ): ChannelArtiFeedPostError {
            return when(type) {
                else -> UnExceptedErrorFeed(message = type ?: "Unknown Error")
            }
        }
    }
}

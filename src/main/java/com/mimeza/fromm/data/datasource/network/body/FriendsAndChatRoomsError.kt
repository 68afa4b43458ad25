/*
 * Maps any error type, null included, to UnExceptedError, which carries the type string, or
 * "Unknown Error" when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class FriendsAndChatRoomsError {
    data class UnExceptedError(val message: String) : FriendsAndChatRoomsError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?
        ): FriendsAndChatRoomsError {
            return when (type) {
                else -> {
                    UnExceptedError(
                        type ?: "Unknown Error"
                    )
                }
            }
        }
    }
}

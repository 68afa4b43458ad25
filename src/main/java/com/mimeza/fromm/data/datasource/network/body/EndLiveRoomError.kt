/*
 * Maps an error type to EndLiveRoomError: "ALREADY_ENDED" gives the AlreadyEnded singleton, and
 * any other type, or null, gives UnExceptedError with the type or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class EndLiveRoomError {

    data object AlreadyEnded : EndLiveRoomError()

    data class UnExceptedError(val message: String) : EndLiveRoomError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): EndLiveRoomError {
            return when (type) {
                "ALREADY_ENDED" -> AlreadyEnded
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

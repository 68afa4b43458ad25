/*
 * Converts an error type string and optional error-data map from the server into a sealed value,
 * so callers can branch on the two known live-room conflicts. Any other type falls back to an
 * unexpected-error case that carries the raw type.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CheckCreateLiveRoomError {
    data class AlreadyHasLiveRoomInThisChannel(val liveRoomId: String) : CheckCreateLiveRoomError()
    data object AlreadyHasLiveRoomInOtherChannel : CheckCreateLiveRoomError()
    data class UnExceptedError(val message: String) : CheckCreateLiveRoomError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): CheckCreateLiveRoomError {
            return when (type) {
                "ALREADY_HAS_LIVE_ROOM_IN_THIS_CHANNEL" -> {
                    // The hard cast throws if errorData is null or if liveRoomId is absent or not
                    // a String.
                    val liveRoomId = errorData?.get("liveRoomId") as String
                    AlreadyHasLiveRoomInThisChannel(liveRoomId)
                }

                "ALREADY_HAS_LIVE_ROOM_IN_OTHER_CHANNEL" -> {
                    AlreadyHasLiveRoomInOtherChannel
                }

                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}

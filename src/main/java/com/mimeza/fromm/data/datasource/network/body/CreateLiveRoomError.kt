/*
 * Turns an error type string and an optional error payload into one of the sealed error cases. The
 * `convert` method chooses the case by matching the type. For ACCESS_DENIED, it checks whether the
 * payload has a non-null `liveAccessible` entry; if not, it falls back to `targets`. THIS_CHANNEL
 * reads `liveRoomId` from the payload. A null or unmatched type becomes `UnExceptedError`, which
 * holds the type or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CreateLiveRoomError {
    data class UnExceptedError(val message: String) : CreateLiveRoomError()

    data class AccessDeniedByLiveAccessible(val liveAccessible: List<String>) : CreateLiveRoomError()
    data class AccessDeniedByUnusedTarget(val targets: List<String>) : CreateLiveRoomError()

    data object AlreadyHasLiveRoomInOtherChannel : CreateLiveRoomError()

    data class AlreadyHasLiveRoomInThisChannel(val liveRoomId: String) : CreateLiveRoomError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): CreateLiveRoomError =
            type.let { type ->
                when (type) {
                    "ACCESS_DENIED" -> {
                        // A non-null `liveAccessible` entry picks this case even when its value is
                        // not a list, and that gives an empty list.
                        if (errorData?.get("liveAccessible") != null) {
                            val liveAccessible = errorData["liveAccessible"] as? List<String> ?: emptyList()
                            AccessDeniedByLiveAccessible(liveAccessible = liveAccessible)
                        } else {
                            // Also reached when `errorData` is null. A missing or non-list
                            // `targets` entry gives an empty list.
                            val targets = errorData?.get("targets") as? List<String> ?: emptyList()
                            AccessDeniedByUnusedTarget(targets = targets)
                        }
                    }
                    "ALREADY_HAS_LIVE_ROOM_IN_OTHER_CHANNEL" -> AlreadyHasLiveRoomInOtherChannel
                    "ALREADY_HAS_LIVE_ROOM_IN_THIS_CHANNEL" -> AlreadyHasLiveRoomInThisChannel(errorData?.get("liveRoomId") as String)
                    else -> UnExceptedError(type ?: "Unknown Error")
                }
            }
    }
}

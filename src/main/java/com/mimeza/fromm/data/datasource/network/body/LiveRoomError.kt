/*
 * Maps a server error type string, plus its optional data map, onto a closed set of live-room
 * errors that callers can match exhaustively. Only convert builds them: each known code gives a
 * fixed case, and anything else keeps the raw text.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class LiveRoomError {
    data class NotTargets(
        val targets: List<String>,
    ) : LiveRoomError()

    data object NotFoundLiveRoom : LiveRoomError()

    data object BannedUser : LiveRoomError()

    data class UnExceptedError(
        val message: String,
    ) : LiveRoomError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?,
        ): LiveRoomError =
            when (type) {
                "NOT_TARGETS" -> {
                    // A missing errorData or "targets" entry gives an empty list. The element type is not
                    // checked by the cast.
                    NotTargets((errorData?.get("targets") as List<String>?).orEmpty())
                }

                "NOT_FOUND_LIVE_ROOM" -> {
                    NotFoundLiveRoom
                }

                "BANNED_FAN" -> {
                    BannedUser
                }

                else -> {
                    // For example, type "X" gives UnExceptedError("X") and a null type gives
                    // "Unknown Error"; matching is exact and case-sensitive.
                    val message = type ?: "Unknown Error"
                    UnExceptedError(message)
                }
            }
    }
}

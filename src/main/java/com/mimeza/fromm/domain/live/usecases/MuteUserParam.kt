/*
 * Names the user and the channel/room pair to mute; the duration is not a field, only a constant
 * folded into hashCode and toString.
 */
package com.mimeza.fromm.domain.live.usecases

data class MuteUserParam(
    val userId: String,
    val channelAndLiveRoomId: Pair<String, String>
) {
    // The mute duration is fixed at 180.
    override fun hashCode(): Int =
        (channelAndLiveRoomId.hashCode() * 31 + userId.hashCode()) * 31 + 180.hashCode()

    override fun toString(): String =
        "Param(channelAndLiveRoomId=$channelAndLiveRoomId, userId=$userId, duration=180)"
}

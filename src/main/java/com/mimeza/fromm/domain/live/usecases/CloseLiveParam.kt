/*
 * Carries the channel and live room id pair of the room to close.
 */
package com.mimeza.fromm.domain.live.usecases

data class CloseLiveParam(
    val channelAndLiveRoomId: Pair<String, String>,
) {
    override fun toString(): String = "Param(channelAndLiveRoomId=$channelAndLiveRoomId)"
}

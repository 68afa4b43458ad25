/*
 * Wraps a channel id and live-room id pair for use-case calls.
 */
package com.mimeza.fromm.domain.live.usecases

data class ChannelLiveRoomParam(
    val channelAndLiveRoomId: Pair<String, String>
) {
    override fun toString() = "Param(channelAndLiveRoomId=$channelAndLiveRoomId)"
}

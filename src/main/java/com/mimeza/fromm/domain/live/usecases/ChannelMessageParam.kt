/*
 * Pairs a message id with the channel and live room ids it belongs to.
 */
package com.mimeza.fromm.domain.live.usecases

data class ChannelMessageParam(
    val messageId: Long,
    val channelAndLiveRoomId: Pair<String, String>,
) {
    override fun toString(): String = "Param(messageId=$messageId, channelAndLiveRoomId=$channelAndLiveRoomId)"
}

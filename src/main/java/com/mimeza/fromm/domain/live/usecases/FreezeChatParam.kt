/*
 * Carries the channel and live-room id pair plus the freeze flag for FreezeChatUseCase.
 */
package com.mimeza.fromm.domain.live.usecases

data class FreezeChatParam(
    val channelAndLiveRoomId: Pair<String, String>,
    val freeze: Boolean
) {
    override fun toString(): String =
        "Param(channelAndLiveRoomId=$channelAndLiveRoomId, freeze=$freeze)"
}

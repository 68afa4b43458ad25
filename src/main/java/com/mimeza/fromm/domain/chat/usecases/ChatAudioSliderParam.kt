/*
 * Input for the audio slider: chatRoomId finds the room's host, while hostChatRoomId and baseTime
 * drive the audio paging.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

data class ChatAudioSliderParam(
    val baseTime: Date,
    val chatRoomId: String,
    val hostChatRoomId: String,
) {
    override fun toString(): String =
        "Param(baseTime=$baseTime, chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId)"
}

/*
 * Names the host chat room whose live replies are streamed.
 */
package com.mimeza.fromm.domain.chat.usecases

data class GetLiveReplyMessagesParam(
    val hostChatRoomId: String
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}

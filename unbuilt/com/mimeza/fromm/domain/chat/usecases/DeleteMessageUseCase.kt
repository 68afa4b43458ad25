package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import app.chat.message.ArtistMessage
import app.chat.message.ChatMessage2
import app.chat.ChatMessageRepository

class DeleteMessageUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(param: ChatMessageParam) {
        // Only artist and fan messages are deleted, sent as type "star" or "fan"; any other
        // message returns without calling the repository.
        val type = when (param.message) {
            is ArtistMessage -> "star"
            is ChatMessage2 -> "fan"
            else -> return
        }
        chatMessageRepository.deleteChatMessage(
            hostChatRoomId = param.hostChatRoomId,
            messageId = param.message.messageId,
            userType = type,
        )
    }
}

/*
 * Deletes a chat message through the repository, tagging the call with the sender side that the
 * message's type implies.
 */
package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import app.chat.message.ArtistMessage
import app.chat.message.ChatMessage2
import app.chat.ChatMessageRepository

class DeleteMessageUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(param: ChatMessageParam) {
        // ArtistMessage maps to "star" and ChatMessage2 to "fan"; any other message type returns
        // early without calling the repository.
        val (type, messageId) = when (val message = param.message) {
            is ArtistMessage -> "star" to message.messageId
            is ChatMessage2 -> "fan" to message.messageId
            else -> return
        }
        chatMessageRepository.deleteChatMessage(
            hostChatRoomId = param.hostChatRoomId,
            messageId = messageId,
            userType = type,
        )
    }
}

package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import java.util.Date
import repository.ChatRoomRepository

/**
 * Loads the next older page of a room from the server (used when the list is scrolled past what
 * the device holds), then reads it from the device. hasMore is the server's word; once every
 * message of the room is saved, paging goes on through the device's pages while one comes back.
 */
class LoadMessagePageUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(request: OpenChatListRequest): GetMessagesResult {
        val before = request.sortDate ?: Date()
        val hasMore = if (chatRoomRepository.getIsAllMessagesSaved(request.hostChatRoomId)) {
            null
        } else {
            chatMessageRepository.fetchMessagesWithMetadata(100, request.hostChatRoomId, null, before).third ?: false
        }
        val page = chatMessageRepository.getMessagesByOpenInterval(
            request.hostChatRoomId, false, before.time, null, 100, false, true,
        )
        return GetMessagesResult(ArrayList(page.sortedByDescending { it.createdAt }), hasMore ?: page.isNotEmpty())
    }
}

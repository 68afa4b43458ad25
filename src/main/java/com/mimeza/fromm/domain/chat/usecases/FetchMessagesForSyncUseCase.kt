/*
 * Pulls new messages for a host room. It reads the newest stored message, finds the matching room
 * in the friends-and-rooms list and joins it to read its start time. It then asks the chat service
 * for everything after the later of those two times. If no room matches, it returns without
 * fetching.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import app.chat.ChatMessageRepository
import app.chat.joinRoom
import repository.ChatRoomRepository
import java.util.Date

class FetchMessagesForSyncUseCase(
    private val chatCoreRepository: ChatService,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: HostChatRoomParam) {
        val chatUser = chatRoomRepository.getChatUser()
        val messages = chatMessageRepository.getMessagesByLimit(
            roomId = param.hostChatRoomId,
            isDesc = true,
            limit = 1
        )
        val lastMessage = messages.firstOrNull()
        val (_, chatRooms) = chatRoomRepository.getFriendsAndChatRooms()
        val chatRoom = chatRooms.firstOrNull { chatRoom -> chatRoom.hostChatRoomId == param.hostChatRoomId }
            ?: return
        val chatRoomDetail = chatRoomRepository.joinRoom(chatRoom.id)
        // The last stored message's time wins only when it is not before the room's time
        val roomBaseTime = chatRoomDetail.settings.currentStartAt ?: Date()
        // For example, a room start of 10:00 and a last message at 10:05 give 10:05, while a last
        // message at 9:50 gives 10:00. With no start time, now is used.
        val baseTime = lastMessage?.createdAt?.takeIf { it >= roomBaseTime } ?: roomBaseTime
        chatCoreRepository.fetchMessages(
            hostChatRoomId = param.hostChatRoomId,
            chatUser = chatUser,
            after = baseTime.time,
            before = null
        )
    }
}

package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import app.chat.ChatMessageRepository
import app.chat.ChatRoomHelper
import repository.ChatRoomRepository
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import java.util.Date

class FetchMessagesForSyncUseCase(
    private val chatCoreRepository: ChatService,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend fun invoke(param: HostChatRoomParam) {
        val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()
        // At most one stored message, canceled ones included, serves as the sync anchor.
        val messages = (chatMessageRepository as ChatMessageRepositoryImpl).getMessagesByLimit(
            hostChatRoomId = param.hostChatRoomId,
            includeCanceled = true,
            limit = 1
        )
        val lastMessage = messages.firstOrNull()
        val (_, chatRooms) = (chatRoomRepository as ChatRoomRepositoryImpl).getFriendsAndChatRooms()
        // A room missing from the list ends the sync with no fetch.
        val chatRoom = chatRooms.firstOrNull { chatRoom -> chatRoom.hostChatRoomId == param.hostChatRoomId }
            ?: return
        val chatRoomDetail = ChatRoomHelper.joinRoom(chatRoomRepository, chatRoom.roomId)
        // The last stored message's time wins only when it is not before the room's time
        val roomBaseTime = chatRoomDetail.settings.date ?: Date()
        // Room at 10:00, last message 09:00 gives 10:00; message 10:05 gives 10:05.
        val baseTime = lastMessage?.createdAt?.takeIf { it >= roomBaseTime } ?: roomBaseTime
        // after is epoch milliseconds; before = null leaves the range open above.
        chatCoreRepository.fetchHistory(
            hostChatRoomId = param.hostChatRoomId,
            user = chatUser,
            after = baseTime.time,
            before = null
        )
    }
}

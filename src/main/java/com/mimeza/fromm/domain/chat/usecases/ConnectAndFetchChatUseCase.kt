/*
 * Connects a fan's chat session, then signals which room to load. The chat user and the
 * friend/room list come from the room repository. Rooms whose host relationship is NOT_FRIEND are
 * dropped, and the remaining host room IDs go to connect with the current time. The requested ID
 * is emitted on messageFlow only after connect returns, and non-fan users return before either
 * step.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.Host
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import java.util.Date

class ConnectAndFetchChatUseCase(
    private val chatCoreRepository: ChatService,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: ConnectAndFetchChatParam) {
        // The injected repository must be a ChatRoomRepositoryImpl, or this cast throws
        // ClassCastException.
        val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()
        // Only fans connect and fetch here
        if (chatUser.level != ChatUserLevel.FAN) return
        val friendsAndChatRooms =
            (chatRoomRepository as ChatRoomRepositoryImpl).getFriendsAndChatRooms()
        val chatRoomIds = ArrayList(
            friendsAndChatRooms.chatRooms
                .filter { it.host.relationship != Host.Relationship.NOT_FRIEND }
                .map { it.hostChatRoomId }
        )
        val lastUpdatedAt = Date().time
        chatCoreRepository.connect(
            fetchJoinedRooms = true,
            connectTime = lastUpdatedAt,
            chatUser = chatUser,
            hostChatRoomIds = chatRoomIds
        )
        (chatMessageRepository as ChatMessageRepositoryImpl)
            .messageFlow.emit(param.hostChatRoomId)
    }
}

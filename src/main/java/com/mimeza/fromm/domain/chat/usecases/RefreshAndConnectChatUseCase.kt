package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.Host.Relationship
import java.util.Date
import javax.inject.Inject
import app.chat.ChatService
import repository.ChatRoomRepository

/**
 * For fan users, reloads messages of every chat room whose host is still a friend.
 */
class RefreshAndConnectChatUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatService
) {
    suspend operator fun invoke() {
        val chatUser = chatRoomRepository.getChatUser()
        // Only fan users are refreshed
        if (chatUser.level != ChatUserLevel.FAN) return

        val (_, chatRooms) = chatRoomRepository.getFriendsAndChatRooms()
        // Only NOT_FRIEND rooms are dropped. Every other relationship, including best friends,
        // gets its messages reloaded.
        val chatRoomIds = chatRooms
            // [filter] Not friend ì‚­ì œ
            .filter { chatRoom ->
                chatRoom.host.relationship != Relationship.NOT_FRIEND
            }
            // [map] list of room ID
            .map { it.hostChatRoomId }

        // connectTime is the current time in epoch milliseconds. The call is made even when no
        // room ids remain.
        chatCoreRepository.connect(
            fetchJoinedRooms = true,
            connectTime = Date().time,
            chatUser = chatUser,
            hostChatRoomIds = chatRoomIds
        )
    }
}

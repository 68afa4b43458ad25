/*
 * Connects the current chat user to the chat service for the rooms their level allows. The user is
 * loaded first because its level picks which repository query supplies the rooms. The room ids,
 * the refresh flag and the current time then go to connect in one call.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import repository.ChatRoomRepository
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.Host
import java.util.Date

class ConnectChatUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatService,
) {


    suspend operator fun invoke(param: RefreshParam) {
        val chatUser = chatRoomRepository.getChatUser()

        val roomIdList: List<String> = when (chatUser.level) {
            ChatUserLevel.FAN -> {
                val chatRooms = chatRoomRepository.getChatRoomsFromList()
                // Rooms whose host is not a friend are skipped
                chatRooms
                    .filter { it.host.relationship != Host.Relationship.NOT_FRIEND }
                    .map { it.hostChatRoomId }
            }

            ChatUserLevel.ARTI,
            ChatUserLevel.MANAGER,
            -> {
                // Artis and managers get rooms by level, with no friendship filter.
                val chatRooms = chatRoomRepository.getChatRooms(chatUser.level)
                chatRooms.map { it.hostChatRoomId }
            }
        }

        // Date().time passes the current time in epoch milliseconds, and an empty room list is
        // still sent.
        chatCoreRepository.connect(
            param.refresh,
            Date().time,
            chatUser,
            roomIdList
        )
    }

}

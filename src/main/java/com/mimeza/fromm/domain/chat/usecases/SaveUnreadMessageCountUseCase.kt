/*
 * Writes each room's unread count to the chat-room repository, making one save call per map entry.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** Unread message counts by host chat room id. */
data class SaveUnreadMessageCountParam(val unreadCounts: Map<String, Int>)

class SaveUnreadMessageCountUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: SaveUnreadMessageCountParam) {
        // An empty map makes no repository call at all.
        param.unreadCounts.forEach { (hostChatRoomId, count) ->
            chatRoomRepository.saveUnreadMessageCount(hostChatRoomId, count)
        }
    }
}

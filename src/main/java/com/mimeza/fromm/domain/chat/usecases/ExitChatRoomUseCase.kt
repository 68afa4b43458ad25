/*
 * Leaves a chat room on the server and then resets local state. For fan users it deletes the
 * stored host room and its messages, and for every user it flags the host room as not fully saved.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl

class ExitChatRoomUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    /**
     * This is not declared operator, so callers must call invoke explicitly. If exitChatRoom
     * throws, no local state is changed.
     */
    suspend fun invoke(param: ChatRoomParam2) {
        chatRoomRepository.exitChatRoom(param.chatRoomId) // 채팅방 나가기
        // Both casts require the concrete Impl repositories; any other implementation throws
        // ClassCastException here.
        if ((chatMessageRepository as ChatMessageRepositoryImpl).apiCacheDataSource.getUserLevel() == UserLevel.FAN) {
            (chatMessageRepository as ChatMessageRepositoryImpl).fanDbDataSource.deleteChatRoomAndMessages(param.hostChatRoomId)
        }
        (chatRoomRepository as ChatRoomRepositoryImpl).setIsAllMessagesSaved(
            param.hostChatRoomId,
            false,
        ) // 모든 메시지 미저장 상태로 변경
    }
}

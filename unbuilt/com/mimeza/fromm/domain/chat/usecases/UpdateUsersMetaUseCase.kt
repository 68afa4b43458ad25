package com.mimeza.fromm.domain.chat.usecases

import repository.ChatCoreRepository
import repository.ChatRoomRepository
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl

class UpdateUsersMetaUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatCoreRepository
) {
    /**
     * Errors, including a failed cast, propagate to the caller here; nothing is caught.
     */
    suspend operator fun invoke() {
        val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()
        chatCoreRepository.createRoom(chatUser.userId)
    }
}

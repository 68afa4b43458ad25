/*
 * Gets the current chat user from the room repository and asks the chat service to fetch users'
 * metadata for that user's ID.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import repository.ChatRoomRepository
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl

class UpdateUsersMetaUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatService
) {
    suspend operator fun invoke() {
        val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()
        chatCoreRepository.fetchUsersMeta(chatUser.id)
    }
}

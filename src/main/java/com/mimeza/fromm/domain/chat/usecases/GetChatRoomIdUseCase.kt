/*
 * Resolves the chat room id for a host chat room through the repository, turning a null id into an
 * empty string.
 */
package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import repository.ChatRoomRepository

class GetChatRoomIdUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(params: ChatRoomIdParams): ChatRoomIdResult {
        return ChatRoomIdResult(
            chatRoomRepository.getChatRoomId(params.hostChatRoomId).orEmpty()
        )
    }
}

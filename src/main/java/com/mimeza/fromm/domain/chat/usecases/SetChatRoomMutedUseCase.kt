package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** A muted room sends no push notifications. */
class SetChatRoomMutedUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(chatRoomId: String, muted: Boolean) =
        chatRoomRepository.updateChatRoomDetail(chatRoomId, null, null, !muted)
}

package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** Turns the room's push notifications on or off on the server. */
class SetChatRoomPushEnabledUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(chatRoomId: String, enabled: Boolean) =
        chatRoomRepository.updateChatRoomDetail(chatRoomId, null, null, enabled)
}

package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatRoomRepository

class GetChatRoomIdUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: ChatRoomIdParam) {
        TODO()
    }
}

package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

class GetChatRoomIdUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: ChatRoomIdParam) {
        TODO()
    }
}

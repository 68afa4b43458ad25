package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

class GetChatThemeUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: ChatThemeParam) {
        TODO()
    }
}

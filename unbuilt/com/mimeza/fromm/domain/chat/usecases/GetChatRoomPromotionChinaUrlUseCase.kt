package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatRoomRepository

class GetChatRoomPromotionChinaUrlUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: ChatRoomPromotionParam) {
        TODO()
    }
}

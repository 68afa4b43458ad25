package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

class GetChatRoomPromotionChinaUrlUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: ChatRoomPromotionParam) {
        TODO()
    }
}

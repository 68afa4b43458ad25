package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import repository.ChatRoomRepository

/** A room's notice shows again once the expiry set for its arti (SetChatRoomNoticeExpiryTimeUseCase) has passed. */
class CheckChatRoomNoticeVisibleUseCase(val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(param: ArtiIdParam): Boolean =
        (chatRoomRepository as ChatRoomRepositoryImpl).fanPreferenceDataSource
            .getChatRoomNoticeExpiryTime(param.artiId) <= System.currentTimeMillis()
}

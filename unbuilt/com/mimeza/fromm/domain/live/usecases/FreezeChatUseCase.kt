package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class FreezeChatUseCase(private val liveChatRepository: LiveChatRepository) {

    /**
     * Repository errors, and ClassCastException for any other implementation, propagate to the
     * caller.
     */
    suspend fun freezeChat(param: FreezeChatParam) {
        liveChatRepository as LiveChatRepositoryImpl
        liveChatRepository.freezeChat(
            param.channelAndLiveRoomId,
            param.freeze
        )
    }
}

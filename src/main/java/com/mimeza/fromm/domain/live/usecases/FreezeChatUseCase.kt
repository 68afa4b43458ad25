/*
 * Passes a FreezeChatParam's id pair and freeze flag straight to LiveChatRepository.freezeChat,
 * with no validation or transformation in between.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class FreezeChatUseCase(private val liveChatRepository: LiveChatRepository) {

    /**
     * Repository errors propagate to the caller.
     */
    suspend fun freezeChat(param: FreezeChatParam) {
        liveChatRepository.freezeChat(
            param.channelAndLiveRoomId,
            param.freeze
        )
    }
}

package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class SendMessageFromHostUseCase(
    private val liveChatRepository: LiveChatRepository
) {
    /**
     * Never throws: any Throwable, including a failed cast or cancellation, becomes
     * SendMessageFailure and the cause is dropped.
     */
    suspend fun sendMessageFromHost(param: SendMessageToLiveParam): SendMessageResult {
        return try {
            liveChatRepository as LiveChatRepositoryImpl
            val message = liveChatRepository.sendArtiMessage(
                param.channelAndLiveRoomId,
                param.content
            )
            LiveChatSuccess(message)
        } catch (e: Throwable) {
            SendMessageFailure
        }
    }
}

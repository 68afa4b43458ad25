/*
 * Sends the host's content to the channel and live-room pair through sendArtiMessage and wraps the
 * returned message in SendMessageSuccess. Callers branch on the SendMessageResult type instead of
 * catching exceptions.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class SendMessageFromHostUseCase(
    private val liveChatRepository: LiveChatRepository
) {
    /**
     * Never throws: any Throwable, cancellation included, becomes SendMessageFailure and the
     * cause is dropped.
     */
    suspend fun sendMessageFromHost(param: SendMessageToLiveParam): SendMessageResult {
        return try {
            val message = liveChatRepository.sendArtiMessage(
                param.channelAndLiveRoomId,
                param.content
            )
            SendMessageSuccess(message)
        } catch (e: Throwable) {
            SendMessageFailure
        }
    }
}

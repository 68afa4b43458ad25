/*
 * Asks the live chat repository to delete one message, identified by the parameter's room id and
 * message id.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class DeleteMessageUseCase(private val liveChatRepository: LiveChatRepository) {
    suspend operator fun invoke(param: ChannelMessageParam) {
        liveChatRepository.deleteMessage(param.channelAndLiveRoomId,param.messageId)
    }
}

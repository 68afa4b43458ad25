/*
 * Passes a report of one message in a host chat room on to the message repository. It returns
 * nothing, so any exception from the repository reaches the caller.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository

class ReportMessageUseCase(private val chatMessageRepository: ChatMessageRepository) {

    suspend operator fun invoke(param: ReportMessageParam) {
        chatMessageRepository.reportChatMessage(
            messageId = param.messageId,
            chatRoomId = param.hostChatRoomId,
        )
    }

}

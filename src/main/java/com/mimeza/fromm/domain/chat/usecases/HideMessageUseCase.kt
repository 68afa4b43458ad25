/*
 * Hides one message by passing its host room id and message id to the fan database data source of
 * the repository implementation.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import app.chat.ChatMessageRepository

class HideMessageUseCase(private val chatMessageRepository: ChatMessageRepository) {
    suspend operator fun invoke(param: HideMessageParam) {
        (chatMessageRepository as ChatMessageRepositoryImpl).fanDbDataSource.hideChatMessage(param.hostChatRoomId, param.messageId)
    }
}

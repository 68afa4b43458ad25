/*
 * Fetches up to 100 translatable messages for a host chat room that come after a given point. It
 * first reads the room's translation settings and uses the second value as the source language,
 * then asks the message repository for messages in that language.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository

class GetTranslatableArtiMessagesUseCase(private val chatMessageRepository: ChatMessageRepository, private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(param: ChatRoomAfterParam): ChatMessagesResult2 {
        // Both casts throw ClassCastException unless the repositories are the Impl classes.
        val fromLang = (chatRoomRepository as ChatRoomRepositoryImpl).getChatRoomTranslationSettings(param.hostChatRoomId).second
        val messages = (chatMessageRepository as ChatMessageRepositoryImpl)
            .getTranslatableArtiMessages(param.hostChatRoomId, fromLang, param.after, 100)
        return ChatMessagesResult2(messages)
    }
}

package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import app.chat.message.ChatMessage4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

/** Incoming message changes of one room: only the groups that hold the room's host id pass. */
class ObserveChatRoomUseCase(private val chatService: ChatService) {
    operator fun invoke(param: ChatRoomParam): Flow<ChatMessage4> = flow {
        chatService.observeMessages().filterIsInstance<ChatMessage4>()
            .collect(ChatRoomKeyFilteringCollector(this, param))
    }
}

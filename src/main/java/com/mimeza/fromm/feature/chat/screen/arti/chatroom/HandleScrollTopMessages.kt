package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3 as ChatMessageItem
import kotlinx.coroutines.flow.update

/**
 * Same reducer as the bottom-scroll handler; only prepend differs, here true.
 */
internal suspend fun ArtiChatRoomViewModel.handleScrollTopMessages(messages: List<ChatMessageItem>) {
    val reducer = MessageListReducer(
        kind = 0,
        messages = messages,
        prepend = true,
    )
    state.update { reducer.transform(it) as ArtiChatRoomState }
}

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3 as ChatMessageItem
import kotlinx.coroutines.flow.update

/**
 * Same reducer as the top-scroll handler; only prepend differs, here false.
 */
internal suspend fun ArtiChatRoomViewModel.handleScrollBottomMessages(messages: List<ChatMessageItem>) {
    val reducer = MessageListReducer(
        kind = 0,
        messages = messages,
        prepend = false,
    )
    state.update { reducer.transform(it) as ArtiChatRoomState }
}

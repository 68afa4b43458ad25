package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.ChatMessageItem
import kotlinx.coroutines.flow.update

/**
 * Same reducer as the bottom-scroll handler; only append differs, here false.
 */
private suspend fun ArtiChatRoomViewModel.handleScrollTopMessages(messages: List<ChatMessageItem>) {
    val reducer = MessageListReducer(
        kind = 0,
        messages = messages,
        append = false,
    )
    _state.update { reducer.reduce(it) }
}

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.ChatMessageItem
import kotlinx.coroutines.flow.update

/**
 * Same reducer as the top-scroll handler; only append differs, here true.
 */
private suspend fun ArtiChatRoomViewModel.handleScrollBottomMessages(messages: List<ChatMessageItem>) {
    val reducer = MessageListReducer(
        kind = 0,
        messages = messages,
        append = true,
    )
    _state.update { reducer.reduce(it) }
}

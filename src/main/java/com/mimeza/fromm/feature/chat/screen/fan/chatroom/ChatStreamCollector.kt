package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage4
import kotlinx.coroutines.flow.FlowCollector

/** Hands each change of the room's chat stream to the view model for [hostChatRoomId] (launchChatStream). */
class ChatStreamCollector(
    private val viewModel: FanChatRoomViewModel,
    private val hostChatRoomId: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatMessage4) viewModel.consumeChatMessage(value, hostChatRoomId)
    }
}

/*
 * Feeds messages from a flow into the view model's live message list, newest first, skipping any
 * already held, and emits NewLiveMessage only while bottomScrollable is false.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LiveMessageCollector(val viewModel: ArtiChatRoomViewModel) : FlowCollector<ChatMessage3> {

    override suspend fun emit(value: ChatMessage3) {
        addLiveMessage(value)
    }

    suspend fun addLiveMessage(message: ChatMessage3) {
        if (viewModel.state.value.liveMessages.contains(message)) return
        val list = listOf(message)

        viewModel.state.update {
            var line = list + it.liveMessages
            // Caps the live message list at 2000 entries.
            if (line.size > 2000) {
                // New messages go to the front, so this drops the oldest; for example, 2001
                // entries lose only the last one.
                line = line.take(2000)
            }
            it.copy(liveMessages = line)
        }
        if (viewModel.state.value.bottomScrollable) return
        viewModel.emitEffect(ArtiChatRoomEffect.NewLiveMessage)
    }
}

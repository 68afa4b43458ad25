/*
 * Asks the live-reply use case for a message stream for the room's host chat room id and collects
 * every emitted ChatMessage3 into a LiveMessageCollector bound to the same view model.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3
import com.mimeza.fromm.domain.chat.usecases.GetLiveReplyMessagesParam
import kotlinx.coroutines.flow.Flow

internal class StartLiveChatInlined(
    private val viewModel: ArtiChatRoomViewModel,
) {
    suspend operator fun invoke() {
        // The state is read once, so a later change to hostChatRoomId does not switch the running
        // stream.
        val currentState = viewModel.state.value
        val result = viewModel.getLiveReplyMessagesUseCase(
            GetLiveReplyMessagesParam(currentState.chatRoomDetail.hostChatRoomId)
        )
        @Suppress("UNCHECKED_CAST")
        (result.stream as Flow<ChatMessage3>).collect(LiveMessageCollector(viewModel))
    }
}

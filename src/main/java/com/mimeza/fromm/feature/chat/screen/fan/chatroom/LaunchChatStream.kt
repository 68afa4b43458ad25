/*
 * Collects the chat stream in viewModelScope, handing items to a ChatStreamCollector tied to this
 * view model and room.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.domain.chat.usecases.ChatResult
import kotlinx.coroutines.launch

internal fun FanChatRoomViewModel.launchChatStream(
    chatRoomResult: ChatResult,
    hostChatRoomId: String,
) = viewModelScope.launch {
    // Collection suspends until the flow completes or viewModelScope is cancelled.
    chatRoomResult.chatStream.collect(ChatStreamCollector(this@launchChatStream, hostChatRoomId))
}

/*
 * Starts a viewModelScope coroutine that resyncs the host chat room each time
 * normalFriendAddedFlow emits.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.domain.chat.usecases.ChatResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun FanChatRoomViewModel.launchChatRoomFlow(
    chatRoomResult: ChatResult,
    hostChatRoomId: String,
) = viewModelScope.launch {
    // A null flow ends the job at once, and collectLatest cancels an unfinished sync when a newer
    // value arrives.
    chatRoomResult.normalFriendAddedFlow?.collectLatest {
        syncHostChatRoom(hostChatRoomId)
    }
}

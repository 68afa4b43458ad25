/*
 * Fetches messages for the host room, then calls refreshAllMessages only after that suspending
 * fetch returns.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.domain.chat.usecases.HostChatRoomParam

internal suspend fun FanChatRoomViewModel.syncHostChatRoom(hostChatRoomId: String) {
    fetchMessagesForSyncUseCase(HostChatRoomParam(hostChatRoomId))
    refreshAllMessages()
}

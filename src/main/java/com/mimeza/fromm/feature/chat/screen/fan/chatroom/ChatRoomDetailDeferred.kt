/*
 * Builds a ChatRoomParam from both ids and returns whatever enterChatRoomUseCase yields for it.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam

internal suspend fun FanChatRoomViewModel.chatRoomDetailDeferred(
    hostChatRoomId: String,
    chatRoomId: String,
) = enterChatRoomUseCase(ChatRoomParam(hostChatRoomId, chatRoomId))

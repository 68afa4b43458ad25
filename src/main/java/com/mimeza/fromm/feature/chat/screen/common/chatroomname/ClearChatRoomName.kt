/*
 * Singleton transform reduced on ChatRoomNameClear, delegating all MviTransform behaviour to
 * ChatRoomStateUpdater.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater

data object ClearChatRoomName : MviTransform by ChatRoomStateUpdater(7)

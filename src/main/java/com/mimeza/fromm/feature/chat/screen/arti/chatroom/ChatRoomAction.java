/*
 * Common parent for chat room actions: ChatRoomCommand and ChatRoomUserAction extend it.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ChatRoomAction extends MviAction {
}

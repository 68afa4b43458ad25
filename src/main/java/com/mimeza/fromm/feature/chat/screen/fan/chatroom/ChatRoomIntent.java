/*
 * Root intent type for the chat room, extended by four action sub-interfaces.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ChatRoomIntent extends MviAction {
}

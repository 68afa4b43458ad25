/*
 * Groups the chat-room-name actions under one type that is also an MviAction.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ChatRoomNameAction extends MviAction {
}

/*
 * Groups the chat-room-name events under one type that is also an MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomNameEvent extends MviMarker {
}

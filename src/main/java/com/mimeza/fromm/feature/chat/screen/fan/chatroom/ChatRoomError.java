/*
 * Marker type that groups chat room error values, such as the limit errors, under MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomError extends MviMarker {
}

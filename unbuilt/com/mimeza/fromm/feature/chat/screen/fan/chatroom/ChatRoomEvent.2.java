package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for chat room events; it declares no members.
 */
public interface ChatRoomEvent extends MviMarker {
}

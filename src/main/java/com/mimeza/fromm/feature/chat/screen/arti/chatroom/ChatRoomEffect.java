/*
 * Marker type for chat room effects, built on MviMarker, with no members.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomEffect extends MviMarker {
}

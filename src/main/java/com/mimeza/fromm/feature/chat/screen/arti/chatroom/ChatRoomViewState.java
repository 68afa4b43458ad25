/*
 * Marker type for the chat room view state, built on MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomViewState extends MviMarker {
}

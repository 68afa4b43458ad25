/*
 * Common MviMarker type for ScrollToCenter and the chat room's other scroll-related events.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ScrollEvent extends MviMarker {
}

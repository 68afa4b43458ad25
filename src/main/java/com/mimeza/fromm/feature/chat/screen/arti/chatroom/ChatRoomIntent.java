/*
 * Member-less marker extending MviMarker, implemented by PickMedia, ScrollToCenter and
 * ScrollToTop.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomIntent extends MviMarker {}

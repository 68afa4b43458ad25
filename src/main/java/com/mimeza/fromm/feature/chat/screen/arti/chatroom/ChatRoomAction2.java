/*
 * Marker subtype of ChatRoomAction that adds no members of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public interface ChatRoomAction2 extends ChatRoomAction {}

package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * Abstract and without members, so it cannot be instantiated and holds nothing.
 */
public abstract class ChatRoomContract {
}

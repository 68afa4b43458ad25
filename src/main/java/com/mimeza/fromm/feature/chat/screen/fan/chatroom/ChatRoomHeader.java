/*
 * Abstract base type with no members, used for the header value that the chat room composables
 * take as a parameter.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public abstract class ChatRoomHeader {
}

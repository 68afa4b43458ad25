/*
 * Marker for chat room actions of the command kind; declares no members.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public interface ChatRoomCommand extends ChatRoomAction {
}

/*
 * Groups fan chat room actions; being ChatRoomIntents, they can go wherever a ChatRoomIntent is
 * expected.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public interface ChatRoomAction extends ChatRoomIntent {
}

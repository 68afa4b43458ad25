/*
 * Empty marker interface: a narrower kind of ChatRoomAction that adds no members.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public interface ChatRoomActionGroup extends ChatRoomAction {
}

/*
 * Subgroup of ChatRoomIntent with no members, used only to tag intent classes by type.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public interface ChatRoomUiAction extends ChatRoomIntent {
}

/*
 * A ChatRoomIntent subgroup that declares no methods and exists only to be matched by type.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public interface ChatRoomPickerAction extends ChatRoomIntent {
}

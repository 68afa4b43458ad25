/*
 * Subgroup of ChatRoomIntent with no members, so handlers can match this group by type.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public interface ChatRoomOverlayAction extends ChatRoomIntent {
}

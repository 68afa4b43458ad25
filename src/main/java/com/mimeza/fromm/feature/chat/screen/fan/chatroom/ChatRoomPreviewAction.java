/*
 * Intent subgroup with no members, implemented here by the stateless OnClickPreviewClose object.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public interface ChatRoomPreviewAction extends ChatRoomIntent {
}

package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * Parent of user-triggered actions such as OnImagesSelected; it declares no methods.
 */
public interface ChatRoomUserAction extends ChatRoomAction {
}

/*
 * A ChatRoomNavigation value carrying one non-null video string.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class ToUploadVideo(val video: String) : ChatRoomNavigation

/*
 * User action reporting a chosen video, identified by a string.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class OnVideoSelected(
    val video: String
) : ChatRoomUserAction

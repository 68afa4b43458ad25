package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.VideoMessage2

/**
 * Intent carrying the tapped video message; the row's ChatRoomInvoker (mode 5) sends it to the room
 * as its other presses, so it is an action too.
 */
data class OnClickVideo(val message: VideoMessage2) : ChatRoomIntent, ChatRoomAction

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.VideoMessage2

/**
 * Intent carrying the tapped video message.
 */
data class OnClickVideo(val message: VideoMessage2) : ChatRoomIntent

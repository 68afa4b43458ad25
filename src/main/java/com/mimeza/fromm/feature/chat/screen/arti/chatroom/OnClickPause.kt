/*
 * Chat room command raised when pause is clicked on an audio message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

data class OnClickPause(val message: AudioMessage) : ChatRoomCommand

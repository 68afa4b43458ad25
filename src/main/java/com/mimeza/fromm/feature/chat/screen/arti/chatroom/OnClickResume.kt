/*
 * Command carrying the audio message whose playback should resume.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

data class OnClickResume(val message: AudioMessage) : ChatRoomCommand

/*
 * Chat room command carrying the audio message whose play control was clicked.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

data class OnClickPlay(val message: AudioMessage): ChatRoomCommand

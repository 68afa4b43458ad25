/*
 * Room action carrying the AudioMessage to pause.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

data class OnClickPause(val message: AudioMessage) : ChatRoomAction

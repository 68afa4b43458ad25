/*
 * Chat room intent carrying one AudioMessage; two instances are equal when their messages are.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

data class OnAudioError(val message: AudioMessage) : ChatRoomIntent

/*
 * Chat room intent carrying one AudioMessage; data class equality compares that message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

data class OnAudioCompleted(val message: AudioMessage) : ChatRoomIntent

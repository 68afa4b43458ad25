/*
 * Chat room intent that wraps one AudioMessage as its only field.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

data class OnAudioPrepared(val message: AudioMessage) : ChatRoomIntent

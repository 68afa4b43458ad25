package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

/**
 * Fired when a voice message playback finishes.
 */
internal data class OnAudioCompleted(
    val message: AudioMessage?
) : ChatRoomAction

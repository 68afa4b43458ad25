package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

/**
 * Fired when a voice message playback fails.
 */
internal data class OnAudioError(
    val message: AudioMessage?
) : ChatRoomAction

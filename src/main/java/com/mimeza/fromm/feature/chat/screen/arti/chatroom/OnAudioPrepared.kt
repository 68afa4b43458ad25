package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage

/**
 * Fired when a voice message is ready to play.
 */
internal data class OnAudioPrepared(
    val message: AudioMessage?
) : ChatRoomAction

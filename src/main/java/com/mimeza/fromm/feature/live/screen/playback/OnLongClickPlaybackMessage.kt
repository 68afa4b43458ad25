package com.mimeza.fromm.feature.live.screen.playback

import live.room.model.Message

/**
 * Playback action carrying the chat message the fan long-pressed; it becomes the state's
 * selectedMessage, which the message menu acts on.
 */
data class OnLongClickPlaybackMessage(
    val message: Message,
) : PlaybackAction

/*
 * Wraps a chat message the user long-pressed as a playback action.
 */
package com.mimeza.fromm.feature.live.screen.playback

import live.room.model.Message

data class OnLongClickMessage(
    val message: Message,
) : PlaybackAction

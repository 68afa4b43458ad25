/*
 * Wraps an incoming chat message as a playback action.
 */
package com.mimeza.fromm.feature.live.screen.playback

import live.room.model.Message

data class OnMessageReceived(
    val message: Message,
) : PlaybackAction

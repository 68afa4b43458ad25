/*
 * Wraps a new PlayerState so it can be dispatched as a playback action.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class OnPlayerStateChanged(
    val playerState: PlayerState,
) : PlaybackAction

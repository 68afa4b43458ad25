package com.mimeza.fromm.feature.live.screen.playback

/** Where the player is; a fan's playback starts idle. */
sealed interface PlayerState

data object PlayerIdle : PlayerState

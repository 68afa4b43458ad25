package com.mimeza.fromm.feature.live.screen.playback

/** Where the player is; a fan's playback starts idle, and the player view's events move it on. */
sealed interface PlayerState

data object PlayerIdle : PlayerState

data object Playing : PlayerState

data object Stopped : PlayerState

data object Failed : PlayerState

data object Buffering : PlayerState

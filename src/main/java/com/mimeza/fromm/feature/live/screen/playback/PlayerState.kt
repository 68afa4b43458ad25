package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.utils.LiveEvent

/**
 * Where the player is; a fan's playback starts idle, and the player view's events move it on. The
 * events themselves are these states (LiveEvents, as PlaybackEventHandler takes them).
 */
sealed interface PlayerState

data object PlayerIdle : PlayerState

data object Playing : LiveEvent(), PlayerState

data object Stopped : LiveEvent(), PlayerState

data object Failed : LiveEvent(), PlayerState

data object Buffering : LiveEvent(), PlayerState

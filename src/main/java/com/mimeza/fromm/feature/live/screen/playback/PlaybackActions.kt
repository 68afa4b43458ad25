package com.mimeza.fromm.feature.live.screen.playback

/** Brings the view back to what its view type asks for. */
data object RestoreMessage : PlaybackAction

/** The fan taps the heart: one like for the room. */
data object ClickHeart : PlaybackAction

/** The fan asks for picture-in-picture. */
data object ClickPip : PlaybackAction

/** The wait of delayThenAction ran out. */
data object TimeoutAction : PlaybackAction

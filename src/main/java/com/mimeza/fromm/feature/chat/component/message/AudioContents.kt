package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.runtime.Composable
import theme.LocalAppColors

// The first commit's audio message bodies in source form, kinds 1 and 0 of
// AudioPlaybackContent2.java (whose composer-form original waits in unbuilt/ as the second copy).

/** A received audio message's bubble: the accent colour while it plays, is paused or loads. */
@Composable
fun AudioPlaybackBubble(duration: Long, audioPlaybackState: AudioPlaybackState?) {
    val mode = audioPlaybackState?.mode
    val containerColor = if (mode != AudioPlaybackState.Mode.PAUSE && mode != AudioPlaybackState.Mode.PLAYING &&
        mode != AudioPlaybackState.Mode.LOADING
    ) {
        LocalAppColors.current.bubbleSurface
    } else {
        LocalAppColors.current.accent
    }
    messageContainer(color = containerColor) {
        AudioPlaybackRow(duration, audioPlaybackState)
    }
}

/** The audio message's playback row in the received bubble's colours. */
@Composable
fun AudioPlaybackRow(duration: Long, audioPlaybackState: AudioPlaybackState?) {
    val playTimeLeft = audioPlaybackState?.playTimeLeft ?: 0L
    val mode = audioPlaybackState?.mode ?: AudioPlaybackState.Mode.IDLE
    val colors = LocalAppColors.current
    PlaybackRow(duration, playTimeLeft, mode, colors.iconPrimary, colors.neutral)
}

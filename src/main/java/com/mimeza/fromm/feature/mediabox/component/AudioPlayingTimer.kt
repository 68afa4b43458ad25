package com.mimeza.fromm.feature.mediabox.component

import androidx.compose.runtime.MutableLongState
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderState.PlayingState
import kotlinx.coroutines.delay

// Counts the remaining time down by one second per second while playback runs.
private suspend fun audioPlayingTimer(
    playingState: PlayingState,
    timeLeft: MutableLongState
) {
    // Stops once timeLeft reaches zero or below: 2500 left takes three ticks and ends at -500.
    while (playingState == PlayingState.PLAYING && timeLeft.longValue > 0L) {
        delay(1000L)
        timeLeft.longValue -= 1000L
    }
}

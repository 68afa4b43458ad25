package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * If remainingTimeMillis starts at 0, the loop is skipped and onFinishTimer runs at once.
 */
private suspend fun runTimer(
    initialTimeMillis: Long,
    onFinishTimer: () -> Unit,
    remainingTimeMillis: MutableLongState,
) {
    // Stop the timer if the remaining time becomes 0.
    while (remainingTimeMillis.longValue > 0) {
        val elapsedTime = System.currentTimeMillis() - initialTimeMillis
        // Uses wall-clock elapsed time against a fixed 300000 ms, so delay drift never
        // accumulates.
        val newRemainingTime = 300000L - elapsedTime
        remainingTimeMillis.longValue = if (newRemainingTime >= 0) newRemainingTime else 0

        // Calculate the next delay to manage the timer update interval.
        // Ensures remainingTimeMillis updates roughly every 100 milliseconds.
        val nextDelay = 100L - (elapsedTime % 100L)

        // E.g. 1234 ms elapsed waits 66 ms.
        delay(nextDelay)
    }
    onFinishTimer()
}

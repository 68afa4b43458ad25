package com.mimeza.fromm.fan.alipay.screen.result

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits three seconds, then marks the content as ready.
 */
private suspend fun markReadyAfterDelay(isReady: MutableState<Boolean>) {
    // If the calling coroutine is cancelled during the wait, the flag stays false.
    delay(3_000L)
    isReady.value = true
}

package com.mimeza.fromm.fan.wxpay.screen.result

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Marks the success content as ready once a fixed delay has passed.
private suspend fun markReadyAfterDelay(isReady: MutableState<Boolean>) {
    // Waits 3000 ms; if the calling scope is cancelled first, isReady stays false.
    delay(3000)
    isReady.value = true
}

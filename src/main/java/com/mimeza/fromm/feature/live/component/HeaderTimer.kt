package com.mimeza.fromm.feature.live.component

import androidx.compose.runtime.MutableLongState
import java.util.Date
import kotlinx.coroutines.delay

// Refreshes the elapsed time since the start once per second while the header is ongoing.
suspend fun runHeaderTimer(headerType: HeaderType, startedAt: Date, durationState: MutableLongState) {
    // headerType is a parameter and never changes inside the loop, so the loop ends only when the
    // calling coroutine is cancelled.
    while (headerType == HeaderType.Ongoing) {
        val now = Date()
        durationState.longValue = now.time - startedAt.time
        delay(1000L)
    }
}

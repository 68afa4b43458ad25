/*
 * Suspend tickers that add 1000 ms per second to Compose long states while a playback or recording
 * state holds, so a sheet can show elapsed time.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal suspend fun playTimeTicker(
    playState: AudioRecordPlayState,
    playTimeLeft: MutableLongState
) {
    // IDLE clears the count. Any other non-playing state returns with the count kept, and PLAYING
    // continues from the kept value.
    if (playState == AudioRecordPlayState.IDLE) {
        playTimeLeft.longValue = 0L
    }
    if (playState != AudioRecordPlayState.PLAYING) return
    delay(1000L)
    // playState is a fixed argument, so the check never changes and the loop ends only when the
    // coroutine is cancelled and delay throws. After 3 s of playing, the state is 3000 above its
    // start value.
    while (true) {
        playTimeLeft.longValue += 1000L
        if (playState != AudioRecordPlayState.PLAYING) break
        delay(1000L)
    }
}

internal suspend fun recordingTimeTicker(
    recordState: AudioRecordState,
    recordingTime: MutableLongState
) {
    // Recording always restarts from 0, so 2.5 s of recording shows 2000.
    if (recordState == AudioRecordState.RECORDING) {
        recordingTime.longValue = 0L
    }
    if (recordState != AudioRecordState.RECORDING) return
    delay(1000L)
    while (true) {
        recordingTime.longValue += 1000L
        if (recordState != AudioRecordState.RECORDING) break
        delay(1000L)
    }
}

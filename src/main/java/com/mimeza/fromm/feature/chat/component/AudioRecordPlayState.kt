package com.mimeza.fromm.feature.chat.component

/**
 * Playback of the recorded audio in the record sheet. The play button sends play from IDLE,
 * pause from PLAYING and resume from PAUSED, in ordinal order.
 */
enum class AudioRecordPlayState {
    IDLE,
    PLAYING,
    PAUSED,
}

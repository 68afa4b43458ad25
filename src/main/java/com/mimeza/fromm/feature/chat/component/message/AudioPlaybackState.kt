package com.mimeza.fromm.feature.chat.component.message

/**
 * Playback of one audio message: its mode and the time left in milliseconds.
 */
data class AudioPlaybackState(
    val mode: Mode,
    val playTimeLeft: Long,
) {
    enum class Mode {
        IDLE,
        LOADING,
        PLAYING,
        PAUSE,
    }
}

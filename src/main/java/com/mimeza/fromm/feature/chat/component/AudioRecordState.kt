package com.mimeza.fromm.feature.chat.component

/**
 * Stage of an audio recording in the record sheet. The sheet branches on the ordinal: IDLE shows
 * the record button, RECORDING the stop button, DONE and UPLOADING the playback row.
 */
enum class AudioRecordState {
    IDLE,
    RECORDING,
    DONE,
    UPLOADING,
}

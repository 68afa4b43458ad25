/*
 * Sets the microphone reader's mute flag to match isMute, and writes it only when the value
 * differs.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import audio.MicrophoneReader

suspend fun updatePreviewMute(isMute: Boolean, controller: RootEncoderCameraController) {
    if (isMute) {
        // The cast throws ClassCastException if the audio target is not a MicrophoneReader.
        val reader = controller.audioBuilder.target as MicrophoneReader
        if (!reader.isMuted)
            reader.isMuted = true
    } else {
        val reader = controller.audioBuilder.target as MicrophoneReader
        if (reader.isMuted)
            reader.isMuted = false
    }
}

package com.mimeza.fromm.feature.live.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.room.model.StreamProfile

/**
 * The host's camera and stream as the broadcast screen draws them (LiveComponentsKt's
 * CameraPreview): the preview of the camera, or of the overlay while the camera is off, with the
 * microphone muted or not. RootEncoderCameraController is the one the app has.
 */
interface CameraController : LiveMessage {
    enum class Facing { FRONT, BACK }

    enum class CameraState { ON, OFF }

    @Composable
    fun Preview(
        modifier: Modifier,
        facing: Facing,
        cameraState: CameraState,
        streamProfile: StreamProfile,
        micMuted: Boolean,
        onConnectionError: () -> Unit,
        onCameraError: () -> Unit,
    )
}

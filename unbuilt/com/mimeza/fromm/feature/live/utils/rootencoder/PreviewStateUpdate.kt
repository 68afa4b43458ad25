/*
 * Switches the stream's video source to the camera when the state is active and to the overlay
 * when it is inactive.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import com.mimeza.fromm.feature.live.utils.CameraController.CameraState

suspend fun updatePreviewState(
    state: CameraState,
    controller: RootEncoderCameraController,
    context: Context
) {
    when (state) {
        CameraState.ACTIVE -> {
            // camera!! relies on initCamera having set the camera. With no stream, the setup call
            // still runs but no source is swapped.
            controller.initCamera(context)
            controller.stream?.changeVideoSource(controller.camera!!)
        }

        CameraState.INACTIVE -> {
            controller.loadOverlay(context)
            controller.stream?.changeVideoSource(controller.overlay!!)
        }
    }
}

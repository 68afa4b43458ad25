/*
 * Applies a new stream profile when it is not equal to the current one, rebuilding the preview and
 * reloading the overlay.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import live.room.model.StreamProfile

suspend fun updatePreviewProfile(
    controller: RootEncoderCameraController,
    streamProfile: StreamProfile,
    context: Context
) {
    if (controller.profile != streamProfile) {
        val view = controller.previewRef?.get()
        // With no preview view left, the profile is not stored and nothing is restarted, though
        // the overlay still reloads.
        if (view != null) {
            // A running broadcast is stopped here and is not restarted; only the preview comes
            // back.
            controller.stream?.stopStream()
            controller.stream?.stopPreview()
            controller.profile = streamProfile
            controller.retryCount = streamProfile.bitrate
            controller.stream?.prepareVideo(
                streamProfile.getHeight(),
                streamProfile.width,
                streamProfile.bitrate,
                streamProfile.fps
            )
            controller.stream?.startPreview(view)
        }
        controller.loadOverlay(context)
    }
}

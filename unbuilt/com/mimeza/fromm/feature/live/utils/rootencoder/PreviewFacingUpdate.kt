/*
 * Turns the camera to the requested side and does nothing when the controller has no camera or the
 * camera already faces that way. The two branches differ only in the target facing.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import com.mimeza.fromm.feature.live.utils.CameraController.Facing
import com.pedro.encoder.input.video.CameraHelper

suspend fun updatePreviewFacing(
    facing: Facing,
    controller: RootEncoderCameraController
) {
    when (facing) {
        Facing.BACK -> {
            controller.camera?.let { camera ->
                val newFacing = CameraHelper.Facing.BACK
                if (camera.facing != newFacing) {
                    camera.facing = newFacing
                    // The new facing takes effect at once only while the bitmap source is running:
                    // the camera is stopped and started again on its surface texture, and start is
                    // skipped if it has none. Otherwise only the field changes.
                    if (camera.bitmapSource.running) {
                        camera.stop()
                        camera.surfaceTexture?.let { surfaceTexture ->
                            camera.start(surfaceTexture)
                        }
                    }
                }
            }
        }

        Facing.FRONT -> {
            controller.camera?.let { camera ->
                val newFacing = CameraHelper.Facing.FRONT
                if (camera.facing != newFacing) {
                    camera.facing = newFacing
                    if (camera.bitmapSource.running) {
                        camera.stop()
                        camera.surfaceTexture?.let { surfaceTexture ->
                            camera.start(surfaceTexture)
                        }
                    }
                }
            }
        }
    }
}

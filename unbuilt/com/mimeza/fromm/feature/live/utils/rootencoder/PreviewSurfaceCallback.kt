/*
 * Ties the stream's preview to a SurfaceView's lifetime. On the first surface creation it builds
 * the camera and the RTMP stream, prepares video and audio, and records the profile. On each
 * creation it starts the preview if it is not already on. On destruction it stops the preview but
 * keeps the stream, so a later creation only restarts the preview.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.pedro.library.view.OrientationForced
import live.room.model.StreamProfile

class PreviewSurfaceCallback(
    val controller: RootEncoderCameraController,
    val context: Context,
    val streamProfile: StreamProfile,
    val surfaceView: SurfaceView
) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (controller.stream == null) {
            holder.surfaceFrame

            // The camera must exist first, since it becomes the stream's video builder below.
            controller.initCamera(context)

            if (controller.stream == null) {
                val notif = ConnectionListenerNotifier(controller)
                val newStream = RootEncoderRtmpStream(
                    context = context,
                    connectionChecker = notif,
                    videoBuilder = controller.camera!!,
                    audioBuilder = controller.audioBuilder
                ).apply {
                    getGlInterface().forceOrientation(OrientationForced.PORTRAIT)
                    getStreamClient().setLogs(false)
                }
                controller.stream = newStream
                controller.retryCount = streamProfile.bitrate

                val videoReady = newStream.prepareVideo(
                    streamProfile.getHeight(),
                    streamProfile.width,
                    streamProfile.bitrate,
                    streamProfile.fps
                )

                // Asks for 32000 Hz stereo audio at 128000 bit/s. The safe call makes the result
                // nullable, hence the comparison with false.
                val audioReady = controller.stream?.prepareAudio(32000, true, 128000)

                if (!videoReady || audioReady == false) {
                    // Releasing and clearing the stream lets a later surfaceCreated retry the
                    // whole setup. The profile is stored only after both prepares succeed.
                    controller.stream?.release()
                    controller.stream = null
                    throw IllegalStateException("Failed to prepare video or audio")
                }

                controller.profile = streamProfile
            }
        }
        if (controller.stream?.isOnPreview == false) {
            controller.stream?.startPreview(surfaceView)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (controller.stream?.isOnPreview == true) {
            controller.stream?.stopPreview()
        }
    }
}

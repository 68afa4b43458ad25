package com.mimeza.fromm.feature.live.utils

import com.mimeza.fromm.feature.live.utils.rootencoder.RootEncoderCameraController
import kotlinx.coroutines.delay

/**
 * The host's broadcast, one for the app (the graph keeps a single instance): its camera
 * controller, whose preview the broadcast screen draws and whose stream publishes over RTMP.
 */
class BroadcastHandler {

    val cameraController = RootEncoderCameraController()

    val isStreaming: Boolean get() = cameraController.stream?.isStreaming == true

    /** Publishes to [rtmpUrl] with [username] and [password]; returns once the server took the stream. */
    suspend fun startStreaming(rtmpUrl: String, username: String, password: String) =
        cameraController.startStream(rtmpUrl, username, password)

    fun stopStreaming() {
        cameraController.stream?.stopStream()
    }

    /** Stops the stream and releases the camera: the broadcast is over. */
    fun stop() = cameraController.release()

    /** Waits [delayMillis], then publishes again to the last address; false without one. */
    suspend fun reconnect(delayMillis: Long): Boolean {
        delay(delayMillis)
        return cameraController.restart()
    }
}

package com.mimeza.fromm.feature.live.utils

import com.mimeza.fromm.feature.live.utils.rootencoder.ConnectionInfo
import kotlinx.coroutines.delay

/**
 * The host's broadcast, one for the app (the graph keeps a single instance): the RTMP address and
 * credentials the stream publishes to, whether it is streaming, and stop / reconnect. The camera
 * capture and the RTMP connection itself (RootEncoderCameraController) wait in unbuilt/.
 */
class BroadcastHandler {

    /** Set by startStreaming and kept after a stop, so reconnect can publish to it again. */
    var connectionInfo: ConnectionInfo? = null
        private set

    var isStreaming: Boolean = false
        private set

    /** Publishes to [rtmpUrl] with [username] and [password]; a second start without a stop throws. */
    fun startStreaming(rtmpUrl: String, username: String, password: String) {
        check(!isStreaming) { "Stream already started, stopStream before startStream again" }
        connectionInfo = ConnectionInfo(rtmpUrl, username, password)
        isStreaming = true
    }

    fun stopStreaming() {
        isStreaming = false
    }

    /** Stops the stream and forgets its address: the broadcast is over. */
    fun stop() {
        stopStreaming()
        connectionInfo = null
    }

    /** Waits [delayMillis], then publishes again to the last address; false without one. */
    suspend fun reconnect(delayMillis: Long): Boolean {
        delay(delayMillis)
        val info = connectionInfo ?: return false
        if (!isStreaming) startStreaming(info.rtmp, info.username, info.password)
        return true
    }
}

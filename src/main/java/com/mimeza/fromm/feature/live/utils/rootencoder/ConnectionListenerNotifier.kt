package com.mimeza.fromm.feature.live.utils.rootencoder

import com.pedro.common.ConnectChecker

/** The stream client's connection checker: each of its events goes to the controller's pending jobs. */
class ConnectionListenerNotifier(
    @JvmField val controller: RootEncoderCameraController
) : ConnectChecker {
    /**
     * Sends OnConnectionFailed with the reason to every pending job; a job may leave the list as it
     * handles it, so the jobs are those of a copy.
     */
    fun notifyConnectionFailed(reason: String) {
        controller.pendingJobs.toList().forEach {
            it.onEvent(OnConnectionFailed(reason))
        }
    }

    private fun notify(event: RootEncoderEvent) = controller.pendingJobs.toList().forEach { it.onEvent(event) }

    fun reportBitrate(bitrate: Long) = onNewBitrate(bitrate)

    override fun onConnectionStarted(url: String) = notify(OnConnectionStarted(url))

    override fun onConnectionSuccess() = notify(OnConnectionSuccess)

    override fun onConnectionFailed(reason: String) = notifyConnectionFailed(reason)

    override fun onNewBitrate(bitrate: Long) = notify(OnNewBitrate(bitrate))

    override fun onDisconnect() = notify(OnDisconnect)

    override fun onAuthError() = notify(OnAuthError)

    override fun onAuthSuccess() = Unit
}

package com.mimeza.fromm.feature.live.utils.rootencoder

class ConnectionListenerNotifier(
    val controller: RootEncoderCameraController
) {
    /**
     * Sends OnConnectionFailed with the reason to every pending job. None is removed.
     */
    fun notifyConnectionFailed(reason: String) {
        controller.pendingJobs.forEach {
            it.onEvent(OnConnectionFailed(reason))
        }
    }
}

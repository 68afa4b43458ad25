package com.mimeza.fromm.feature.mediabox.screen.audioslider

import app.chat.message.v_2

class EventDispatcher(
    val channel: AudioSliderViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Any kind above 6 sends DownloadFailed; kinds 1 to 3 cast p and throw on a wrong type.
        when (kind) {
            0 -> channel.processAction(OnLifecyclePaused)
            1 -> channel.processAction(ChatMessageReceived(p as v_2))
            2 -> channel.processAction(DownloadProgressChanged(p as Int))
            // true requests play and false requests pause.
            3 -> channel.processAction(
                if (p as Boolean) PlayRequested else PauseRequested,
            )
            4 -> channel.processAction(PauseRequested)
            5 -> channel.processAction(PlaybackStarted)
            6 -> channel.processAction(PlaybackCompleted)
            else -> channel.processAction(DownloadFailed)
        }
    }
}

/*
 * Turns a one-argument callback into an AudioSliderViewModel action, where kind selects the action
 * sent and how the argument is read.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import app.chat.message.AudioMessage

class EventDispatcher(
    val channel: AudioSliderViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kinds 1, 2 and 3 cast p and throw if it is null or of another type. Kinds 0 and 4 ignore p
     * and send OnLifecyclePaused. Any kind above 6 or below 0 sends DownloadFailed.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> channel.action(OnLifecyclePaused.INSTANCE)
            1 -> channel.action(Click(p as AudioMessage))
            2 -> channel.action(DownloadProgressChanged(p as Int))
            // true requests play (resuming a pause) and false requests pause.
            3 -> channel.action(
                if (p as Boolean) Retry else OnLifecyclePaused.INSTANCE,
            )
            4 -> channel.action(OnLifecyclePaused.INSTANCE)
            5 -> channel.action(PlaybackStarted)
            6 -> channel.action(PlaybackCompleted)
            else -> channel.action(DownloadFailed)
        }
    }
}

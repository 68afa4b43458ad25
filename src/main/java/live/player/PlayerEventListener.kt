package live.player

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.mimeza.fromm.feature.live.screen.playback.Buffering
import com.mimeza.fromm.feature.live.screen.playback.Failed
import com.mimeza.fromm.feature.live.screen.playback.Playing
import com.mimeza.fromm.feature.live.screen.playback.Stopped

/**
 * The player view's events for [loading]: the kind 6 of the first commit's switch listener
 * (app/dispatch/SwitchingCallback.kt, whose other kinds serve other libraries), told to the
 * controller's playbackSource as player states.
 */
class PlayerEventListener(private val loading: LivePlaybackController) : EventListener {
    override fun processEvent(event: Event?) {
        // A null event throws here, and an event with a null type is ignored.
        when (event!!.getType()) {
            "progress" -> {
                if (loading.pending) return
                // pending makes Playing fire once per run of progress events. stop, error, pause
                // and bufferingStarted clear it, so the next progress reports Playing again.
                loading.pending = true
                loading.playbackSource?.invoke(Playing)
            }
            "stop" -> {
                loading.pending = false
                loading.playbackSource?.invoke(Stopped)
            }
            "error" -> {
                loading.pending = false
                loading.playbackSource?.invoke(Failed)
            }
            // Pause only clears pending and reports nothing.
            "pause" -> loading.pending = false
            "bufferingStarted" -> {
                loading.pending = false
                loading.playbackSource?.invoke(Buffering)
            }
        }
    }
}

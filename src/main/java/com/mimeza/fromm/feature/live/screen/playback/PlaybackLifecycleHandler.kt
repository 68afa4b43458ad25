/*
 * Runs a player lifecycle step in a coroutine scope, with the step picked by kind.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.utils.LiveStateListener
import kotlinx.coroutines.CoroutineScope
import live.player.LivePlaybackController

// Kind 0 releases the player; any other kind resumes a loaded video that is
// not playing.
class PlaybackLifecycleHandler(
    private val playerHolder: LiveStateListener,
    private val kind: Int) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        with(scope) {
        when (kind) {
        // Both branches cast the holder to LivePlaybackController and throw if it is anything
        // else.
        0 -> (playerHolder as LivePlaybackController).release()
        else -> {
        val videoView = (playerHolder as LivePlaybackController).videoView
        // A currentIndex of -1 counts as nothing loaded. When the view is null, unloaded or
        // already playing, the call does nothing, so calling it repeatedly is harmless.
        if (videoView != null && videoView.currentIndex != -1 && !videoView.isPlaying) {
            videoView.start()
        }
        }
        }
        }
    }
}

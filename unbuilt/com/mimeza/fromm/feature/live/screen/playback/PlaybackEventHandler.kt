package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.utils.LiveEvent
import com.mimeza.fromm.feature.live.utils.PlayerAttached
import com.mimeza.fromm.feature.live.utils.PlayerDetached
import com.mimeza.fromm.feature.live.utils.PlayerEnded
import com.mimeza.fromm.feature.live.utils.PlayerError
import com.mimeza.fromm.feature.live.utils.PlayerIdle
import com.mimeza.fromm.feature.live.utils.PlayerPlaying
import com.mimeza.fromm.feature.live.utils.VideoSizeChanged

// Kind 0 dispatches an action, kind 1 maps a player event to an action and
// any other kind dispatches the lifecycle action.
class PlaybackEventHandler(
    private val store: PlaybackViewModel,
    private val kind: Int) : (Any?) -> Unit {

    /**
     * value must match the kind, a PlaybackAction for kind 0 and a LiveEvent for kind 1, or the
     * cast throws; other kinds ignore value.
     */
    override fun invoke(value: Any?) {
        when (kind) {
        0 -> store.launchAction(value as PlaybackAction)
        1 -> when (value as LiveEvent) {
            // Each player event maps to exactly one action, except video size changes, which are
            // ignored.
            PlayerAttached              -> store.launchAction(ActivityTransitions)
            PlayerDetached              -> store.launchAction(OnPlayerDetached)
            is VideoSizeChanged         -> Unit
            PlayerIdle                  -> store.launchAction(OnPlayerStateChanged(BroadcastState))
            PlayerPlaying               -> store.launchAction(OnPlayerStateChanged(BroadcastViewModel))
            is PlayerError              -> store.launchAction(OnPlayerStateChanged(PlaybackFailed))
            PlayerEnded                 -> store.launchAction(OnPlayerStateChanged(PlaybackEnded))
        }
        else -> store.launchAction(ArtiChatRoomEvent)
        }
    }
}

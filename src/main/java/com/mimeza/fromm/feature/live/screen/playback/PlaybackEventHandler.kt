/*
 * Turns values from the player and the screen into launched view model actions. One class serves
 * several callback roles, and the kind fixed at construction selects the role.
 * PlaybackScreenLaunchedEffects installs kind 1 as the controller's playbackSource, so that is the
 * path player events take into the view model.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.utils.LiveEvent
import com.mimeza.fromm.feature.live.screen.playback.Stopped as PlayerEnded
import com.mimeza.fromm.feature.live.screen.playback.Stopped as PlaybackEnded
import com.mimeza.fromm.feature.live.screen.playback.Failed as PlayerError
import com.mimeza.fromm.feature.live.screen.playback.Failed as PlaybackFailed
import com.mimeza.fromm.feature.live.screen.playback.Buffering as PlayerIdle
import com.mimeza.fromm.feature.live.screen.playback.Buffering as BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.Playing as PlayerPlaying
import com.mimeza.fromm.feature.live.screen.playback.Playing as BroadcastViewModel
import com.mimeza.fromm.feature.live.utils.VideoSizeChanged

// Kind 0 dispatches an action, kind 1 maps a player event to an action and
// any other kind dispatches the lifecycle action.
class PlaybackEventHandler(
    private val store: PlaybackViewModel,
    private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
        // The value must be a PlaybackAction, or the cast throws a ClassCastException.
        0 -> store.launchViewModelAction(value as PlaybackAction)
        // VideoSizeChanged is ignored. Each other event listed here becomes one action.
        1 -> when (value as LiveEvent) {
            PlayerAttached              -> store.launchViewModelAction(ActivityTransitions)
            PlayerDetached              -> store.launchViewModelAction(OnPlayerDetached)
            is VideoSizeChanged         -> Unit
            // The aliases PlayerIdle and BroadcastState both name Buffering, so a Buffering event
            // is forwarded as OnPlayerStateChanged(Buffering). The same holds for Playing, Failed
            // and Stopped below.
            PlayerIdle                  -> store.launchViewModelAction(OnPlayerStateChanged(BroadcastState))
            PlayerPlaying               -> store.launchViewModelAction(OnPlayerStateChanged(BroadcastViewModel))
            is PlayerError              -> store.launchViewModelAction(OnPlayerStateChanged(PlaybackFailed))
            PlayerEnded                 -> store.launchViewModelAction(OnPlayerStateChanged(PlaybackEnded))
        }
        else -> store.launchViewModelAction(ArtiChatRoomEvent)
        }
    }
}

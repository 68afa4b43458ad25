/*
 * When the playback view type is ENDED, stops the controller's video view if there is one, then
 * releases the controller.
 */
package com.mimeza.fromm.feature.live.component

import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.utils.LiveStateListener

private fun stopPlaybackIfEnded(viewType: PlaybackState.ViewType, playerViewController: LiveStateListener) {
    if (viewType == PlaybackState.ViewType.ENDED) {
        playerViewController.videoView?.stopPlayback()
        playerViewController.release()
    }
}

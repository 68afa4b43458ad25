package com.mimeza.fromm.feature.live.utils

import com.brightcove.player.view.BrightcoveExoPlayerVideoView

/** The live player as the playback screen's pieces hold it: its video view, and its release. */
interface LiveStateListener {
    val videoView: BrightcoveExoPlayerVideoView?

    fun release()
}
